// Stand-in for AppCompat's AlertController: scroll/list content views and manageScrollIndicators.
package app.compat;

import android.view.View;

public class BinderOwner {

    /** The scroll view (mode 0) and the list view (other modes) holding the dialog content. */
    public View primaryView;
    public View secondaryView;

    /** Shows each indicator (0 VISIBLE) while the content can scroll that way, else hides it (4 INVISIBLE). */
    public static void bindViews(View content, View upIndicator, View downIndicator) {
        if (upIndicator != null) {
            upIndicator.setVisibility(content.canScrollVertically(-1) ? 0 : 4);
        }
        if (downIndicator != null) {
            downIndicator.setVisibility(content.canScrollVertically(1) ? 0 : 4);
        }
    }
}
