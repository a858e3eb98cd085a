// Stand-in for androidx ContextCompat under a shrunk name: a(context, permission) is checkSelfPermission.
package f0;

import android.content.Context;
import android.os.Process;

public final class e_2 {
    private e_2() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for this process. */
    public static int a(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        // Below API 33, ContextCompat answers POST_NOTIFICATIONS from whether notifications are
        // enabled; this always calls checkPermission.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
