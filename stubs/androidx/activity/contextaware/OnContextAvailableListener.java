// Stand-in for androidx OnContextAvailableListener: told once the activity's context is ready, before onCreate's body.
package androidx.activity.contextaware;

import android.content.Context;

public interface OnContextAvailableListener {
    void onContextAvailable(Context context);
}
