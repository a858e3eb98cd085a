// Stand-in for Material's Snackbar under its shrunk name: a message bar with one retry action at the bottom of the screen.
package u7;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class l_2 {
    /** Snackbar.LENGTH_LONG. */
    static final int DURATION_MS = 2750;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final TextView message;

    private l_2(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        this.view = new LinearLayout(parent.getContext());
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setBackgroundColor(0xFF323232);
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(2 * pad, pad, pad, pad);
        this.message = new TextView(parent.getContext());
        message.setTextColor(Color.WHITE);
        message.setText(text);
        view.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /** make(view, text resource), shown for LENGTH_LONG; throws IllegalArgumentException without a suitable parent. */
    public static l_2 f(View anchor, int resId) {
        ViewGroup parent = findSuitableParent(anchor);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new l_2(parent, anchor.getResources().getText(resId));
    }

    /** setAction with the retry label; a click runs the listener, then hides the bar. */
    public l_2 g(View.OnClickListener listener) {
        Button action = new Button(parent.getContext());
        action.setText(com.ixnoza.sparkvpn.R.string.retry_text);
        action.setTextColor(0xFFFFC107);
        action.setBackgroundColor(Color.TRANSPARENT);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        view.addView(action, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /** show. */
    public void h() {
        // The bar is added at once, with no slide-in, no swipe to dismiss and no queue, so two
        // bars can overlap; Material's Snackbar animates and shows one bar at a time.
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        view.postDelayed(this::dismiss, DURATION_MS);
    }

    private void dismiss() {
        if (view.getParent() == parent) {
            parent.removeView(view);
        }
    }

    /** The window's content frame if the view is inside it, else the outermost FrameLayout above the view. */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            // A CoordinatorLayout met on the way up is not chosen here; Material's Snackbar
            // returns the first one it meets.
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return fallback;
    }
}
