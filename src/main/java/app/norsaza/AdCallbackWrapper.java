package app.norsaza;

import adcore.AdCallback;

import callbacks.AdCallbackHolder;

import f5.j_2;

import loader.LoadRequest;

/**
 * Adapts AdCallback for two owner pairs chosen by mode: 0 expects an AdLoadHelper and an
 * AdServerConnector, any other mode an AdCallbackHolder and a LoadRequest; a mismatched pair fails on
 * cast.
 */
public final class AdCallbackWrapper extends AdCallback {

    public final Object owner, target;
    public final int mode;

    public AdCallbackWrapper(Object adLoadHelper, int i, Object stateMonitor) {
        this.mode = i;
        this.owner = adLoadHelper;
        this.target = stateMonitor;
    }

    @Override
    public final void onLoaded(Object response) {

        // Both branches are the same; handleResult does the mode split.
        switch (this.mode) {
            case 0:
                this.handleResult((p5.a_2) response);
                break;
            default:
                this.handleResult((p5.a_2) response);
                break;
        }
    }

    public final void handleResult(p5.a_2 response) {

        switch (this.mode) {
            case 0:
                // The caller hears first; release runs even when the caller gave no callback.
                TargetedAdListener mTargetedAdListener = (TargetedAdListener) ((AdLoadHelper) this.owner).delegate;
                AdCallback mCallback = mTargetedAdListener.callback;
                if (mCallback != null)
                    mCallback.onLoaded(response);
                ((AdServerConnector) this.target).releaseConnection();
                break;
            default:
                AdCallbackHolder adCallbackHolder = (AdCallbackHolder) this.owner;
                adCallbackHolder.response = response;
                // true marks success; onError passes false to the same holder.
                adCallbackHolder.complete(true, (LoadRequest) this.target);
                break;
        }
    }

    @Override
    public final void onDismissed() {

        switch (this.mode) {
            case 0:
                TargetedAdListener mTargetedAdListener = (TargetedAdListener) ((AdLoadHelper) this.owner).delegate;
                if (mTargetedAdListener.callback != null)
                    mTargetedAdListener.callback.onDismissed();
                ((AdServerConnector) this.target).releaseConnection();
                break;
            default:
                AdCallbackHolder adCallbackHolder = (AdCallbackHolder) this.owner;
                adCallbackHolder.complete(true, (LoadRequest) this.target);
                break;
        }
    }

    @Override
    public final void onError(j_2 error) {

        switch (this.mode) {
            case 0:
                TargetedAdListener mTargetedAdListener = (TargetedAdListener) ((AdLoadHelper) this.owner).delegate;
                AdCallback mCallback = mTargetedAdListener.callback;
                if (mCallback != null)
                    mCallback.onError(error);
                ((AdServerConnector) this.target).releaseConnection();
                break;
            default:
                AdCallbackHolder adCallbackHolder = (AdCallbackHolder) this.owner;
                adCallbackHolder.complete(false, (LoadRequest) this.target);
                break;
        }
    }

    @Override
    public final void onSkipped() {

        switch (this.mode) {
            case 0:
                TargetedAdListener mTargetedAdListener = (TargetedAdListener) ((AdLoadHelper) this.owner).delegate;
                if (mTargetedAdListener.callback != null)
                    mTargetedAdListener.callback.onSkipped();
                ((AdServerConnector) this.target).releaseConnection();
                break;
            default:
                // Skips are dropped outside mode 0.
                break;
        }
    }
}
