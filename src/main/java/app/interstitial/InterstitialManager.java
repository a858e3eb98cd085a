/*
 * Gets the app's AdManager through the context and forwards loads to its requestAd with a fixed
 * 60-second timeout and no callback.
 */
package app.interstitial;

import android.content.Context;

import adapi.AdPlacement;
import app.norsaza.AdManager;

/**
 * Loads interstitials ahead of time by placement index, through the app's ad manager.
 */
public final class InterstitialManager {
    public final AdManager adManager;

    private InterstitialManager(AdManager adManager) {
        this.adManager = adManager;
    }

    public static InterstitialManager getInstance(Context context) {
        // Every call builds a new instance; only the AdManager comes from the component.
        return new InterstitialManager(((ib.g_2) yc.a_2.q(context, ib.g_2.class)).adManagerProvider.get());
    }

    /** Loads the ad of the placement with that index, without a caller waiting for it. */
    public void load(int placement, boolean showIfLoadedInBackground) {
        // placement is an index into AdPlacement.values(): 0 is BEFORE_CONNECT and 5 is
        // APP_OPEN_INTERSTITIAL. An index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
        adManager.requestAd(60_000, AdPlacement.values()[placement], null, showIfLoadedInBackground);
    }
}
