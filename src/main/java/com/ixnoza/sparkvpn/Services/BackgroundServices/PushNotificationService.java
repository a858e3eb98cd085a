/*
 * The service takes incoming messages through c, which wraps showNotification so that any
 * exception is passed to c_2.a().b instead of escaping. showNotification builds its string data
 * map and notification fields from the message bundle and caches both on the message. It then
 * configures the builder and may download a picture over HTTP on the calling thread. Finally it
 * attaches an optional link intent, subscribes to an optional topic, creates the channel on API 26
 * and above, and posts the notification.
 */
package com.ixnoza.sparkvpn.Services.BackgroundServices;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.IconCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.ixnoza.sparkvpn.R;

import app.common.SharedRandom;
import app.notification.NotificationParams;

import f0.s_2;

import fa.x_2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import notification.NotificationHelper;

import p8.g_2;

import pa.q_2;
import pa.r_2;

import t.b_2;
import t.k_2;

import y8.c_2;

public class PushNotificationService extends FirebaseMessagingService {
    /**
     * A null topic is ignored, so callers can pass a missing data entry straight in, as
     * showNotification does with REMOTE_DATA_TOPIC.
     */
    public static void subscribeToTopic(String topic) {
        if (topic != null) {
            // Subscribe the default app's messaging instance to the topic.
            FirebaseMessaging instance;
            synchronized (FirebaseMessaging.class) {
                instance = FirebaseMessaging.getInstance(g_2.c());
            }
            instance.g.k(new x_2(topic));
        }
    }

    public final void showNotification(@NonNull r_2 remoteMessage) {
        // u is built once and cached on the message. Only String values are kept, and reserved
        // keys are skipped: for a bundle holding "from", "google.sent_time" and
        // "REMOTE_DATA_LINK", only REMOTE_DATA_LINK survives.
        if (remoteMessage.u == null) {
            b_2 remoteData = new b_2();
            Bundle data = remoteMessage.t;
            for (String key : data.keySet()) {
                Object value = data.get(key);
                if (value instanceof String) {
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key"))
                        remoteData.put(key, (String) value);
                }
            }
            remoteMessage.u = remoteData;
        }

        k_2 dataMap = remoteMessage.u;
        // v is filled only when NotificationParams.isNotification accepts the bundle; otherwise it
        // stays null, and a data-only message is posted without title, body or picture.
        if (remoteMessage.v == null) {
            Bundle bundle = remoteMessage.t;
            if (NotificationParams.isNotification(bundle))
                remoteMessage.v = new q_2(new NotificationParams(bundle)::getString);
        }
        // When v is still null, a q_2 whose lookup returns null for every key stands in, so the
        // reads of a, b and c below need no null check on v.
        q_2 notificationData = remoteMessage.v != null ? remoteMessage.v : new q_2(key -> null);

        String channelId = getString(R.string.DEFAULT_NOTIFICATION_CHANNEL_ID);

        s_2 notificationBuilder = new s_2(this, channelId);
        Notification notification = notificationBuilder.s;

        notification.defaults = Notification.DEFAULT_ALL;
        // The flag is ORed in, so any flags the builder already set on the notification are kept.
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;

        notificationBuilder.c(notificationData.a);
        notificationBuilder.f = s_2.b(notificationData.b);
        notificationBuilder.j = Notification.PRIORITY_DEFAULT;

        notificationBuilder.g(new f0.r_2());
        notificationBuilder.f(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        notification.icon = R.drawable.ic_notification;
        notificationBuilder.o = getResources().getColor(R.color.appLogoPrimaryColor);

        notificationBuilder.d(Notification.FLAG_AUTO_CANCEL, true);

        Uri pictureUri = notificationData.c != null ? Uri.parse(notificationData.c) : null;

        Bitmap largeIcon;
        if (pictureUri != null) {
            // On success the break skips the null assignment. Any exception is reported and leaves
            // largeIcon null, so the notification is still posted without a picture. Such
            // exceptions include a malformed URL, a network error, or a non-HTTP URL failing the
            // HttpURLConnection cast.
            getLargeNotificationIcon:
            {
                URL pictureUrl;
                HttpURLConnection httpURLConnection;
                try {
                    pictureUrl = new URL(pictureUri.toString());
                    httpURLConnection = (HttpURLConnection) pictureUrl.openConnection();
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.connect();
                    InputStream is = httpURLConnection.getInputStream();
                    // decodeStream returns null for data it cannot decode, and the check below
                    // treats that the same as no picture.
                    largeIcon = BitmapFactory.decodeStream(is);
                    is.close();
                    httpURLConnection.disconnect();
                    break getLargeNotificationIcon;
                } catch (Exception e) {
                    c_2.a().b(e);
                }
                largeIcon = null;
            }
        } else
            largeIcon = null;

        // Only a decoded bitmap replaces the f0.r_2 style set earlier. The same bitmap is passed
        // to e and also wrapped as a TYPE_BITMAP IconCompat in the new style.
        if (largeIcon != null) {
            notificationBuilder.e(largeIcon);

            f0.q_2 notificationStyle = new f0.q_2();
            IconCompat icon = new IconCompat(IconCompat.TYPE_BITMAP);
            icon.b = largeIcon;
            notificationStyle.e = icon;
            notificationStyle.f = null;
            notificationStyle.g = true;

            notificationBuilder.g(notificationStyle);
        }

        // getOrDefault yields null when the key is absent, and then no tap intent is attached.
        String pushLink = (String) dataMap.getOrDefault("REMOTE_DATA_LINK", null);
        if (pushLink != null) {
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    SharedRandom.createLinkIntent(pushLink),
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT |
                            PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

            notificationBuilder.g = pendingIntent;
        }

        Notification notifications = notificationBuilder.a();

        String pushTopic = (String) dataMap.getOrDefault("REMOTE_DATA_TOPIC", null);
        subscribeToTopic(pushTopic);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26, and the channel is created here before notify so it
        // exists when the notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            NotificationHelper.createChannel(
                    this,
                    getString(R.string.DEFAULT_NOTIFICATION_CHANNEL_ID),
                    getString(R.string.DEFAULT_NOTIFICATION_CHANNEL_NAME),
                    NotificationManager.IMPORTANCE_DEFAULT, 4, Notification.VISIBILITY_PUBLIC);
        // The fixed id 0 makes each new push replace the previous one instead of stacking.
        notificationManager.notify(0, notifications);
    }

    @Override
    public final void d() {
    }

    @Override
    public final void c(@NonNull r_2 remoteMessage) {
        try {
            showNotification(remoteMessage);
        } catch (Exception ex) {
            c_2.a().b(ex);
        }
    }
}
