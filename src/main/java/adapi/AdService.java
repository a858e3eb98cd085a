/*
 * Declares how callers ask for a placement's interstitial: a load that reports to a callback
 * within a timeout, a preload with no caller waiting, a load through a wrapper callback, or a
 * check for a ready ad.
 */
package adapi;

import adcore.AdCallback;
import app.norsaza.AdCallbackWrapper;

/**
 * Requests interstitial ads for placements.
 */
public interface AdService {
    void loadAd(AdPlacement placement, AdCallback callback, int timeoutMs);

    void preloadAd(AdPlacement placement);

    void loadAdWithCallback(AdPlacement placement, AdCallbackWrapper callback);

    boolean isAdAvailable(AdPlacement placement);
}
