/*
 * Finishes an action bar container animation for its owner. Mode 0 completes a hide: it resets
 * translations, hides the container and tears down the current action mode. Any other mode only
 * clears the running animator and asks the container for a new layout.
 */
package app.compat;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import actionmode.ModeCallback;
import viewcompat.InsetsHelper;
import viewcompat.ViewAnimationListener;

public final class ActionBarHideListener extends ViewAnimationListener {

    public final int mode;
    public final WindowActionBar owner;

    public ActionBarHideListener(WindowActionBar owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd() {
        switch (this.mode) {
            case 0:
                // Translations are reset only when content animations are on and a content view
                // exists, so the next show starts from the resting position.
                if (owner.contentAnimations && owner.contentView != null) {
                    owner.contentView.setTranslationY(0.0f);
                    owner.containerView.setTranslationY(0.0f);
                }
                // Visibility 8 is View.GONE, so the hidden container takes up no layout space.
                owner.containerView.setVisibility(8);
                owner.containerView.setTransitioning(false);
                owner.currentAnimator = null;

                // The callback and mode are cleared right after destroyMode, so a later animation
                // end finds no callback and does not destroy the mode again.
                ModeCallback callback = owner.modeCallback;
                if (callback != null) {
                    callback.destroyMode(owner.actionMode);
                    owner.actionMode = null;
                    owner.modeCallback = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = owner.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    InsetsHelper.requestApplyInsets(actionBarOverlayLayout);
                    return;
                }
                return;

            default:
                owner.currentAnimator = null;
                owner.containerView.requestLayout();
        }
    }
}
