/*
 * Builds the parameters logged when an app-open ad is not shown.
 */
package events;

import android.os.Bundle;

import ads.appopen.AppOpenManager;
import analytics.EventParams;

/**
 * The parameters of the event logged when an app-open ad could not be shown: whether one was
 * loaded.
 */
public final class EventAction implements EventParams {
    public final int kind;
    public final Object target;

    public EventAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void fill(Bundle params) {
        // Reads loadedAd at the moment fill runs, so the flag reflects the manager's state when
        // the event is logged; target must be an AppOpenManager.
        params.putBoolean("ad_loaded", ((AppOpenManager) target).loadedAd != null);
    }
}
