/*
 * Dispatches three overridden hooks, i, j and k, on the kind given at construction. Kind picks
 * both the cast applied to target and the work done, and values outside 0 to 4 do nothing.
 */
package app.ui;

import ad.t1_2;

import ads.appopen.AppOpenManager;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;

public final class AdEventTask extends t1_2 {
    public final Object target;
    /**
     * Fixes the type target must have: 0 a CallbackAction holding a ChooseServerFragment, 1 and 2
     * an AdCallback, 3 an AppOpenManager, 4 a CallbackAction holding an AppOpenManager; any other
     * non-null type fails with ClassCastException.
     */
    public final int kind;

    public AdEventTask(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void i() {
        switch (kind) {
            case 0:
                ((ChooseServerFragment) ((CallbackAction) target).target).closeWithResult(false);
                break;
            case 1:
                ((AdCallback) target).onDismissed();
                break;
            case 2:
                ((AdCallback) target).onDismissed();
                break;
            case 3:
                AppOpenManager m = (AppOpenManager) target;
                // The held ad and the static showing flag are both cleared before loadAd gets
                // AppConfig.AppOpenRetry.
                m.loadedAd = null;
                AppOpenManager.isShowingAd = false;
                m.loadAd(AppConfig.AppOpenRetry);
                break;
            default:
                break;
        }
    }

    @Override
    public final void j() {
        switch (kind) {
            // Kind 2 reaches onDismissed from both i and j; kind 1 reaches it only from i.
            case 2:
                ((AdCallback) target).onDismissed();
                break;
            default:
                break;
        }
    }

    @Override
    public final void k() {
        switch (kind) {
            case 3:
                ((AppOpenManager) target).analytics.logEvent("QVBQX09QRU5fQURfU0hPV04");
                // Only kind 3 sets the static flag that its i branch clears; kind 4 logs the same
                // event and leaves the flag as it is.
                AppOpenManager.isShowingAd = true;
                break;
            case 4:
                ((AppOpenManager) ((CallbackAction) target).target).analytics.logEvent("QVBQX09QRU5fQURfU0hPV04");
                break;
            default:
                break;
        }
    }
}
