// Stand-in for androidx NotificationCompat.DecoratedCustomViewStyle under its shrunk name: the system decoration, no text of its own.
package f0;

import android.app.Notification;

public class r_2 extends NotificationStyle {
    @Override
    protected void apply(Notification.Builder builder) {
        builder.setStyle(new Notification.DecoratedCustomViewStyle());
    }
}
