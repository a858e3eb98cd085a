package app.ui;

import android.app.Activity;

import ads.appopen.AppOpenManager;

import app.adload.ActionParams;
import app.adshow.ActionSink;
import app.events.CallbackBase;

/**
 * One callback type serves three targets chosen by kind: 0 expects a ChooseServerFragment, 1 a
 * DetailsFragment, and any other value an AppOpenManager. A target that doesn't match its kind
 * fails with ClassCastException on the first cast.
 */
public final class CallbackAction extends CallbackBase {

    public final int kind;
    public final Object target;

    public CallbackAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailed(ActionParams actionParams) {
        switch (kind) {
            case 0:
                ((ChooseServerFragment) this.target).closeWithResult(true);
                return;
            case 1:
                ((DetailsFragment) this.target).analytics.track("QVBQX0RFVEFJTF9QQUdFX0FEX0ZBSUxFRA");
                ((DetailsFragment) this.target).setConnectButtonVisible(true);
                return;
            default:
                ((AppOpenManager) this.target).analytics.track("QVBQX09QRU5fQURfRkFJTEVE");
                return;
        }
    }

    @Override
    public final void onLoaded(Object obj) {
        switch (kind) {
            case 0:
                // Every kind expects obj to be an ActionSink and hands it to runAction.
                runAction(((ActionSink) obj));
                return;
            case 1:
                runAction(((ActionSink) obj));
                return;
            default:
                runAction(((ActionSink) obj));
                return;
        }
    }

    @Override
    public final void onDismissed() {
        switch (kind) {
            case 0:
                ((ChooseServerFragment) this.target).closeWithResult(true);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNotShown() {
        // Only kind 0 and the exact value 2 act here. Kind 1 and any other value do nothing,
        // unlike in onFailed, where every non-0/1 kind tracks.
        switch (kind) {
            case 0:
                ((ChooseServerFragment) this.target).closeWithResult(true);
                return;
            case 1:
            default:
                return;
            case 2:
                ((AppOpenManager) this.target).analytics.track("QVBQX09QRU5fQURfRkFJTEVE");
                return;
        }
    }

    public final void runAction(ActionSink actionSink) {
        switch (kind) {
            case 0:
                // The listener is attached before show so events raised by show reach AdEventTask.
                // Kind 1 attaches none.
                actionSink.setListener(new AdEventTask(this, 0));
                actionSink.show(((ChooseServerFragment) this.target).getActivity());
                return;
            case 1:
                int i = DetailsFragment.ZERO;
                ((DetailsFragment) this.target).setConnectButtonVisible(true);
                // The ad is shown only into an attached, live activity. This check is what makes
                // the later requireActivity call succeed.
                if (((DetailsFragment) this.target).getActivity() != null && !((DetailsFragment) this.target).getActivity().isDestroyed()) {
                    ((DetailsFragment) this.target).analytics.track("QVBQX0RFVEFJTF9QQUdFX0FEX1NIT1dO");
                    actionSink.show(((DetailsFragment) this.target).requireActivity());
                    return;
                }
                return;
            default:
                AppOpenManager manager = (AppOpenManager) this.target;
                Activity activity = manager.currentActivity;
                // No ad is shown when there is no current activity or it has been destroyed.
                if (activity != null && !activity.isDestroyed()) {
                    actionSink.setListener(new AdEventTask(this, 4));
                    actionSink.show(manager.currentActivity);
                    return;
                }
                return;
        }
    }
}
