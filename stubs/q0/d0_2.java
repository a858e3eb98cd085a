// Stand-in for androidx ViewCompat.Api17Impl: d = getLayoutDirection (0 LTR, 1 RTL).
package q0;

import android.view.View;

public final class d0_2 {

    private d0_2() {
    }

    public static int d(View view) {
        return view.getLayoutDirection();
    }
}
