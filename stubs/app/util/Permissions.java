// Stand-in for androidx PermissionChecker/ContextCompat.checkSelfPermission: 0 granted, -1 denied.
package app.util;

import android.content.Context;
import android.os.Process;

public final class Permissions {

    private Permissions() {
    }

    /**
     * There is no app-op check, so this never returns -2 as androidx PermissionChecker can.
     */
    public static int check(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
