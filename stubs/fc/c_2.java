// Stand-in for Material's SwipeDismissBehavior.OnDismissListener as BaseTransientBottomBar installs it (J = onDismiss); same role as NotificationParams.hideView.
package fc;

import android.view.View;

import ui.VisibilityListener;

public class c_2 {

    /** The bar told about the dismissal (a ui.VisibilityListener). */
    public Object payload;

    public c_2(VisibilityListener bar) {
        this.payload = bar;
    }

    /** Hides the swiped view if still attached (8 GONE), then reports a swipe dismissal (event 0). */
    public void J(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((VisibilityListener) payload).onVisibilityChanged(0);
    }
}
