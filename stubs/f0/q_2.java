// Stand-in for androidx NotificationCompat.BigPictureStyle under its shrunk name: e picture, f big large icon, g whether f was set (null then hides the large icon when expanded).
package f0;

import android.app.Notification;
import android.graphics.Bitmap;

import androidx.core.graphics.drawable.IconCompat;

public class q_2 extends NotificationStyle {
    public IconCompat e;
    public IconCompat f;
    public boolean g;

    @Override
    protected void apply(Notification.Builder builder) {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle(builder).bigPicture(bitmap(e));
        if (g) {
            style.bigLargeIcon(bitmap(f));
        }
    }

    private static Bitmap bitmap(IconCompat icon) {
        // Non-bitmap icons become null here; androidx passes them on as Icons on newer platforms.
        return icon != null && icon.a == IconCompat.TYPE_BITMAP ? (Bitmap) icon.b : null;
    }
}
