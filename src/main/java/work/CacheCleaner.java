/*
 * Removes the tunnel's status notification by its fixed id when a tunnel goes down.
 */
package work;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Clears what a tunnel leaves behind when it goes down: its status notification.
 */
public final class CacheCleaner {
    /** The id under which the OpenVPN-based engines post their status notification. */
    public static final int TUNNEL_NOTIFICATION_ID = 1623130911;

    public static void clearCache(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With no notification service available, there is nothing to clear and the call does
        // nothing.
        if (manager != null) {
            manager.cancel(TUNNEL_NOTIFICATION_ID);
        }
    }
}
