// Stand-in for androidx ViewCompat's animator cache and ViewCompat.animate(View).
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewHelper {

    /** One animator per view; entries go away with their view. */
    public static final WeakHashMap<View, ViewAnimator> viewCache = new WeakHashMap<>();

    private ViewHelper() {
    }

    public static ViewAnimator animate(View view) {
        synchronized (viewCache) {
            ViewAnimator animator = viewCache.get(view);
            if (animator == null) {
                animator = new ViewAnimator(view);
                viewCache.put(view, animator);
            }
            return animator;
        }
    }
}
