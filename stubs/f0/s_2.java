// Stand-in for androidx NotificationCompat.Builder under its shrunk name: s the base notification (icon, flags, defaults, sound ...), f text, g content intent, j priority, k showWhen, o colour; a() builds the platform notification.
package f0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class s_2 {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Notification s = new Notification();
    public CharSequence f;
    public PendingIntent g;
    public int j = Notification.PRIORITY_DEFAULT;
    public boolean k = true;
    public int o;

    private final Context context;
    private final String channelId;
    private CharSequence contentTitle;
    private Bitmap largeIcon;
    private NotificationStyle style;
    private final List<Notification.Action> actions = new ArrayList<>();

    public s_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        s.when = System.currentTimeMillis();
        s.audioStreamType = Notification.STREAM_DEFAULT;
    }

    /** limitCharSequenceLength: at most 5120 characters. */
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    /** setContentTitle */
    public s_2 c(CharSequence title) {
        contentTitle = b(title);
        return this;
    }

    /** setFlag: sets or clears the mask in s.flags. */
    public void d(int mask, boolean value) {
        if (value) {
            s.flags |= mask;
        } else {
            s.flags &= ~mask;
        }
    }

    /** setLargeIcon */
    public s_2 e(Bitmap icon) {
        largeIcon = icon;
        return this;
    }

    /** setSound, on the notification stream. */
    public s_2 f(Uri sound) {
        s.sound = sound;
        s.audioStreamType = Notification.STREAM_DEFAULT;
        s.audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        return this;
    }

    /** setStyle */
    public s_2 g(NotificationStyle newStyle) {
        style = newStyle;
        return this;
    }

    public s_2 addAction(int icon, CharSequence title, PendingIntent intent) {
        actions.add(new Notification.Action.Builder(icon, b(title), intent).build());
        return this;
    }

    /** build */
    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        // Of s.flags only the ongoing, only-alert-once and auto-cancel bits are passed on here;
        // androidx also passes on others, such as the high-priority bit along with the full-screen
        // intent.
        builder.setWhen(s.when)
                .setShowWhen(k)
                .setSmallIcon(s.icon, s.iconLevel)
                .setTicker(s.tickerText)
                .setVibrate(s.vibrate)
                .setLights(s.ledARGB, s.ledOnMS, s.ledOffMS)
                .setOngoing((s.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((s.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((s.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(s.defaults)
                .setSound(s.sound, s.audioAttributes)
                .setDeleteIntent(s.deleteIntent)
                .setContentTitle(contentTitle)
                .setContentText(f)
                .setContentIntent(g)
                .setLargeIcon(largeIcon)
                .setPriority(j)
                .setColor(o);
        for (Notification.Action action : actions) {
            builder.addAction(action);
        }
        if (style != null) {
            // Only the style's apply runs here; androidx also lets the style build its custom
            // content views and add its extras before building.
            style.apply(builder);
        }
        return builder.build();
    }
}
