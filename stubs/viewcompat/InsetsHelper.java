// Stand-in for androidx ViewCompat.requestApplyInsets.
package viewcompat;

import android.view.View;

public final class InsetsHelper {

    private InsetsHelper() {
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
