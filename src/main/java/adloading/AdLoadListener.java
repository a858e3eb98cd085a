/*
 * Implemented by code waiting for an app-open ad, which arrives paired with its load time.
 */
package adloading;

import ads.appopen.LoadedAppOpenAd;

/**
 * Receives a loaded app-open ad.
 */
public interface AdLoadListener {
    void onLoaded(LoadedAppOpenAd ad);
}
