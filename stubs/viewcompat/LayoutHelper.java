// Stand-in for androidx ViewCompat.isLaidOut.
package viewcompat;

import android.view.View;

public final class LayoutHelper {

    private LayoutHelper() {
    }

    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
