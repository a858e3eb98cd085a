// Stand-in for AppCompatDelegateImpl's action-mode fade-in listener (kind 0): shows the mode view, then drops the animator.
package app.compat;

public class PanelAnimationListener extends viewcompat.ViewAnimationListener {

    public final int kind;
    public final PanelRunnable owner;

    public PanelAnimationListener(int kind, PanelRunnable owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationStart() {
        // 0 is View.VISIBLE
        owner.delegate.modeView.setVisibility(0);
    }

    @Override
    public void onAnimationEnd() {
        AppDelegateImpl delegate = owner.delegate;
        delegate.modeView.setAlpha(1.0f);
        if (delegate.modeAnimator != null) {
            delegate.modeAnimator.setListener(null);
        }
        delegate.modeAnimator = null;
    }
}
