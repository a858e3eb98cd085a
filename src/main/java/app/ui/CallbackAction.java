/*
 * Turns ad callbacks into actions on one of three owners, picked by kind: 0 is a
 * ChooseServerFragment, 1 is a DetailsFragment, and any other kind is an AppOpenManager, with
 * target cast on each call. onLoaded hands the ad to runAction, which shows it on the owner's
 * activity. For kinds other than 1, runAction first sets an AdEventTask listener. Failures and
 * skips close the server screen, reveal the detail page's close button or log an event, as each
 * callback's switch picks.
 */
package app.ui;

import android.app.Activity;

import ads.appopen.AppOpenManager;

import adcore.AdCallback;

import f5.j_2;

public final class CallbackAction extends AdCallback {

    public final int kind;
    public final Object target;

    /**
     * target must be the type its kind expects, or the first callback that casts it throws
     * ClassCastException.
     */
    public CallbackAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onError(j_2 actionParams) {
        switch (kind) {
            case 0:
                ((ChooseServerFragment) this.target).closeWithResult(true);
                return;
            case 1:
                ((DetailsFragment) this.target).analytics.logEvent("QVBQX0RFVEFJTF9QQUdFX0FEX0ZBSUxFRA");
                ((DetailsFragment) this.target).setCloseButtonVisible(true);
                return;
            default:
                ((AppOpenManager) this.target).analytics.logEvent("QVBQX09QRU5fQURfRkFJTEVE");
                return;
        }
    }

    @Override
    public final void onLoaded(Object obj) {
        switch (kind) {
            case 0:
                // Every kind expects obj to be an interstitial and hands it to runAction.
                runAction(((p5.a_2) obj));
                return;
            case 1:
                runAction(((p5.a_2) obj));
                return;
            default:
                runAction(((p5.a_2) obj));
                return;
        }
    }

    @Override
    public final void onDismissed() {
        // Only kind 0 reacts, closing with true so closeWithResult skips its counters.
        switch (kind) {
            case 0:
                ((ChooseServerFragment) this.target).closeWithResult(true);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSkipped() {
        // Only kind 0 and the exact value 2 act here. Kind 1 and any other value do nothing,
        // unlike in onError, where every non-0/1 kind tracks.
        switch (kind) {
            case 0:
                ((ChooseServerFragment) this.target).closeWithResult(true);
                return;
            case 1:
            default:
                return;
            case 2:
                ((AppOpenManager) this.target).analytics.logEvent("QVBQX09QRU5fQURfRkFJTEVE");
                return;
        }
    }

    public final void runAction(p5.a_2 actionSink) {
        switch (kind) {
            case 0:
                // The listener is set before show so the shown ad's events reach AdEventTask 0,
                // which holds this callback.
                actionSink.setListener(new AdEventTask(0, this));
                actionSink.show(((ChooseServerFragment) this.target).getActivity());
                return;
            case 1:
                ((DetailsFragment) this.target).setCloseButtonVisible(true);
                // The close button is revealed even when the activity is gone; the event is logged
                // and the ad shown only on a live activity.
                if (((DetailsFragment) this.target).getActivity() != null && !((DetailsFragment) this.target).getActivity().isDestroyed()) {
                    ((DetailsFragment) this.target).analytics.logEvent("QVBQX0RFVEFJTF9QQUdFX0FEX1NIT1dO");
                    actionSink.show(((DetailsFragment) this.target).requireActivity());
                    return;
                }
                return;
            default:
                AppOpenManager manager = (AppOpenManager) this.target;
                Activity activity = manager.currentActivity;
                // With no current activity, or a destroyed one, the ad is dropped without a
                // listener or a log.
                if (activity != null && !activity.isDestroyed()) {
                    actionSink.setListener(new AdEventTask(4, this));
                    actionSink.show(manager.currentActivity);
                    return;
                }
                return;
        }
    }
}
