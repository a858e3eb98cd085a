/*
 * Receives the outcome of an interstitial request for the main screen. A loaded ad is shown on the
 * owner's activity with an AdEventTask listener. Every path that shows nothing (no activity, an
 * error or a skip) goes through onDismissed, which for kind 1 releases the loading dialog's
 * service wait.
 */
package app.ui;

import android.app.Activity;

/**
 * Shows an interstitial the main screen asked for (kind 0 the splash ad, kind 1 the connect or
 * disconnect ad) on its activity. When the ad is over, or none comes, kind 1 lets the loading
 * dialog go on.
 */
public final class AdCallback extends adcore.AdCallback {
    public final MainFragment owner;
    public final int kind;

    public AdCallback(MainFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onLoaded(Object ad) {
        p5.a_2 interstitial = (p5.a_2) ad;
        Activity activity = owner.j();
        // A missing or destroyed activity cannot show the ad, so the call is treated as a
        // dismissal and kind 1 still goes on.
        if (activity == null || activity.isDestroyed()) {
            onDismissed();
            return;
        }
        interstitial.setListener(new AdEventTask(2, this));
        interstitial.show(activity);
    }

    @Override
    public void onDismissed() {
        // Kind 0 has nothing waiting on it, so its dismissal does nothing.
        if (kind == 1) {
            owner.loadingDialog.markServiceReady();
        }
    }

    @Override
    public void onError(f5.j_2 error) {
        onDismissed();
    }

    @Override
    public void onSkipped() {
        onDismissed();
    }
}
