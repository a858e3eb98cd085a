// Stand-in for androidx ActivityResultContracts under a shrunk merged name; kind 0, the only one used, is RequestPermission.
package f;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class c_2 {
    public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    public final int kind;

    public c_2(int kind) {
        if (kind != 0) {
            throw new IllegalArgumentException("Only RequestPermission (kind 0) is known: " + kind);
        }
        this.kind = kind;
    }

    /** The request for one permission name. */
    public Intent createIntent(Context context, Object input) {
        return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, new String[] {(String) input});
    }

    /** TRUE at once when the permission is already held, else null (the request must be launched). */
    public Object getSynchronousResult(Context context, Object input) {
        // androidx wraps a granted answer in a SynchronousResult and takes no null input; here the
        // bare Boolean is returned, and null gives FALSE.
        if (input == null) {
            return Boolean.FALSE;
        }
        return f0.e_2.a(context, (String) input) == PackageManager.PERMISSION_GRANTED ? Boolean.TRUE : null;
    }

    /** Whether the one permission was granted. */
    public Object parseResult(int resultCode, Intent intent) {
        if (intent == null || resultCode != -1) {
            return Boolean.FALSE;
        }
        int[] grants = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS);
        if (grants == null || grants.length == 0) {
            return Boolean.FALSE;
        }
        return grants[0] == PackageManager.PERMISSION_GRANTED;
    }
}
