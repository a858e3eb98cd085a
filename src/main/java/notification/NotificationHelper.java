/*
 * One helper registers a notification channel with its light colour and lock-screen visibility.
 * The other returns a builder set up with the channel, title, text and icon.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.ixnoza.sparkvpn.R;

import f0.s_2;

/**
 * The app's notification channels and builders.
 */
public final class NotificationHelper {

    /** Creates (or updates) a notification channel; channels exist from API 26 on. */
    public static void createChannel(Context context, String id, String name, int importance, int color, int visibility) {
        // Earlier versions have no channel API, so the call does nothing there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.setLightColor(color);
        channel.setLockscreenVisibility(visibility);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
    }

    /** A builder on the channel with the app's icon, the title and the text. */
    public static s_2 createBuilder(Context context, String channelId, String title, String text) {
        s_2 builder = new s_2(context, channelId);
        builder.c(title);
        builder.f = s_2.b(text);
        // Every builder made here gets this same drawable as its icon.
        builder.s.icon = R.drawable.ic_notification;
        return builder;
    }
}
