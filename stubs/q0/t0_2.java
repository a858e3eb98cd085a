// Stand-in for androidx ViewCompat under its shrunk name: a is the animator cache (same map as viewcompat.ViewHelper), k offsetLeftAndRight.
package q0;

import android.view.View;

import java.util.WeakHashMap;

import viewcompat.ViewHelper;

public final class t0_2 {

    public static final WeakHashMap a = ViewHelper.viewCache;

    private t0_2() {
    }

    public static void k(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
