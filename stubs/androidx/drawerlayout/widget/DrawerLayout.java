// Stand-in for DrawerLayout: a FrameLayout whose children with a start/end layout_gravity are drawers, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                // Drawers start out gone here; DrawerLayout itself keeps them laid out off screen
                // and slides them in.
                getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    private int horizontalGravity(View child) {
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        int h = horizontalGravity(child);
        return h == Gravity.LEFT || h == Gravity.RIGHT;
    }

    private View findDrawer(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && horizontalGravity(child) == wanted) {
                return child;
            }
        }
        throw new IllegalArgumentException("No drawer view found with gravity " + Gravity.toString(gravity));
    }

    /** Shows the drawer on that side (Gravity.START or END) above the content. */
    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        // Opening is an instant change of visibility, with none of DrawerLayout's slide animation
        // or scrim.
        drawer.setVisibility(View.VISIBLE);
        drawer.bringToFront();
    }

    public void closeDrawer(int gravity) {
        findDrawer(gravity).setVisibility(View.GONE);
    }

    public boolean isDrawerOpen(int gravity) {
        // A side with no drawer throws here, unlike DrawerLayout, whose isDrawerOpen gives false.
        return findDrawer(gravity).getVisibility() == View.VISIBLE;
    }

    /** A touch outside an open drawer closes it, as the scrim does. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            boolean closed = false;
            Rect bounds = new Rect();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawer(child) && child.getVisibility() == View.VISIBLE) {
                    child.getHitRect(bounds);
                    if (!bounds.contains((int) event.getX(), (int) event.getY())) {
                        child.setVisibility(View.GONE);
                        closed = true;
                    }
                }
            }
            if (closed) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
