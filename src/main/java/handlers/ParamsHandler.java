/*
 * Builds the parameters logged when an interstitial fails to load.
 */
package handlers;

import android.os.Bundle;

import adapi.AdPlacement;
import analytics.EventParams;
import common.AnalyticsKeys;
import f5.j_2;

/**
 * The parameters of the event logged when an interstitial fails to load: its placement and the
 * error.
 */
public final class ParamsHandler implements EventParams {
    public final AdPlacement placement;
    public final int kind;
    public final j_2 error;

    public ParamsHandler(AdPlacement placement, int kind, j_2 error) {
        this.placement = placement;
        this.kind = kind;
        this.error = error;
    }

    @Override
    public void fill(Bundle params) {
        // Only the placement's toString and the error's c field are logged; kind is not written.
        params.putString(AnalyticsKeys.AD_PLACEMENT, placement.toString());
        params.putString(AnalyticsKeys.AD_ERROR, error.c);
    }
}
