/*
 * Reports a wrapped view's height for layout: zero when the view is gone, its measured height for
 * ordinary views, and for a scroll view the first child's measured height plus the scroll view's
 * vertical padding.
 */
package app.layout;

import android.view.View;
import android.widget.ScrollView;

public final class ViewHeightMeter {

    public final boolean wrapContent;

    public final View view;
    public int cachedHeight = 0;

    public ViewHeightMeter(View pV, boolean pWrapContent) {
        view = pV;
        wrapContent = pWrapContent;
    }

    public final int measureHeight() {
        if (view.getVisibility() == View.GONE) {
            return 0;
        }

        if (!(view instanceof ScrollView)) {
            return view.getMeasuredHeight();
        }

        // A scroll view reports its content height plus its vertical padding
        ScrollView scrView = (ScrollView) view;
        final int verPad = scrView.getPaddingBottom() + scrView.getPaddingTop();
        // The scroll view must hold a child at index 0. For example, top and bottom padding of 8
        // around a 200-pixel child gives 216.
        return verPad + scrView.getChildAt(0).getMeasuredHeight();
    }
}
