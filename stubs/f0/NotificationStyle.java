// Stand-in for androidx NotificationCompat.Style: what a style adds to the platform builder when f0.s_2 builds.
package f0;

import android.app.Notification;

public abstract class NotificationStyle {
    protected abstract void apply(Notification.Builder builder);
}
