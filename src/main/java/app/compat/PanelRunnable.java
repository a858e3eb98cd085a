/*
 * Posted work for a delegate, chosen by kind. Kind 0 flushes panel invalidations that were
 * deferred as bits in pendingPanelFlags. Any other kind shows the action mode popup, fading its
 * view in when the layout allows it.
 */
package app.compat;

import android.view.ViewGroup;

import viewcompat.LayoutHelper;
import viewcompat.ViewAnimator;
import viewcompat.ViewHelper;

public final class PanelRunnable implements Runnable {

    public final int kind;
    public final AppDelegateImpl delegate;

    public PanelRunnable(AppDelegateImpl delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        int count = 1;
        AppDelegateImpl delegate = this.delegate;
        switch (kind) {
            case 0:
                // Bit 1 maps to panel 0 and bit 4096 to panel 108; both can be set together, e.g.
                // flags 4097 invalidate both panels.
                if ((delegate.pendingPanelFlags & 1) != 0) {
                    delegate.invalidatePanel(0);
                }
                if ((delegate.pendingPanelFlags & 4096) != 0) {
                    delegate.invalidatePanel(108);
                }
                // The posted marker and the bits are reset only after the invalidations, so later
                // requests start from an empty set.
                delegate.panelInvalidatePosted = false;
                delegate.pendingPanelFlags = 0;
                return;
            default:
                delegate.modePopup.showAtLocation(delegate.modeView, 55, 0, 0);
                // Any running mode animation is cancelled first, so it cannot keep changing the
                // view's alpha alongside the new one.
                ViewAnimator animator = delegate.modeAnimator;
                if (animator != null) {
                    animator.cancel();
                }
                // Fade in only when the sub-decor is installed and already laid out
                if (delegate.subDecorInstalled) {
                    ViewGroup viewGroup = delegate.subDecor;
                    if (viewGroup != null) {
                        if (!LayoutHelper.isLaidOut(viewGroup)) {
                            count = 0;
                        }
                    } else {
                        count = 0;
                    }
                } else {
                    count = 0;
                }

                // count stays 1 only when the sub-decor is installed, non-null and already laid
                // out; otherwise the view is shown at full alpha at once, with no animation.
                if (count != 0) {
                    delegate.modeView.setAlpha(0.0f);
                    ViewAnimator fadeIn = ViewHelper.animate(delegate.modeView);
                    fadeIn.alpha(1.0f);
                    delegate.modeAnimator = fadeIn;
                    fadeIn.setListener(new PanelAnimationListener(0, this));
                    return;
                }
                delegate.modeView.setAlpha(1.0f);
                delegate.modeView.setVisibility(0);
        }
    }
}
