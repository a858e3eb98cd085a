// Stand-in for androidx ViewPropertyAnimatorCompat: drives a view's ViewPropertyAnimator, held weakly.
package viewcompat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

public class ViewAnimator {

    public final WeakReference<View> view;

    public ViewAnimator(View view) {
        this.view = new WeakReference<>(view);
    }

    public ViewAnimator alpha(float value) {
        View v = view.get();
        if (v != null) {
            v.animate().alpha(value);
        }
        return this;
    }

    public void cancel() {
        View v = view.get();
        if (v != null) {
            v.animate().cancel();
        }
    }

    /** A null listener removes the current one. */
    public ViewAnimator setListener(final ViewAnimationListener listener) {
        View v = view.get();
        if (v != null) {
            if (listener == null) {
                v.animate().setListener(null);
            } else {
                // Cancellation is not passed on and the callbacks get no view, unlike androidx,
                // whose listener also gets onAnimationCancel(view).
                v.animate().setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        listener.onAnimationStart();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        listener.onAnimationEnd();
                    }
                });
            }
        }
        return this;
    }
}
