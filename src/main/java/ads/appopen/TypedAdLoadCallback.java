/*
 * Delivers one placement's load outcome to an AdCache under cache.lock. A failure is ignored while
 * the cache reports the placement busy; otherwise it goes to any waiting callback, the callback
 * and loaded entries are cleared, loading is reset and the failure is logged. A success goes to
 * the waiting callback, also being cached when its loaded entry is false, or is cached alone when
 * no callback waits; loading is then reset and the placement logged.
 */
package ads.appopen;

import adapi.AdPlacement;

import analytics.Analytics;

import android.os.Bundle;

import common.AnalyticsKeys;

import f5.j_2;

import handlers.ParamsHandler;

import java.util.Objects;

/**
 * Routes ad load results (success/failure) into the AdCache for a single
 * ad placement.
 */
public final class TypedAdLoadCallback extends h5.a_2 {
  public final AdCache cache;
  public final AdPlacement adType;

  public TypedAdLoadCallback(AdCache cache, AdPlacement adType) {
    this.cache = cache;
    this.adType = adType;
  }

  @Override
  public final void c(j_2 error) {
    // Returning here skips the lock, so the loading flag stays unchanged and nothing is logged.
    if (cache.isBusy(adType)) return;

    synchronized (cache.lock) {
      // The waiting callback gets the error once; clearing it stops later results from reaching
      // it.
      if (cache.getCallback(adType) != null) {
        cache.getCallback(adType).c(error);
        cache.callbacks.put(adType, null);
        cache.loaded.put(adType, null);
      }
      cache.loading.put(adType, false);
    }

    Objects.toString(this.adType);
    cache.analytics.logEventWithParams(
        "QVBQX0FEX0ZBSUxFRF9UT19MT0FE", new ParamsHandler(adType, 21, error));
  }

  @Override
  public final void d(Object successAd) {
    p5.a_2 ad = (p5.a_2) successAd;
    synchronized (cache.lock) {
      if (cache.getCallback(adType) != null) {
        Objects.toString(adType);

        // A non-null false entry means the ad is cached as well as delivered; null or true skips
        // caching here.
        if (cache.loaded.get(adType) != null &&
            !(Boolean) cache.loaded.get(adType)) {
          cache.cacheAd(adType, ad);
        }

        if (cache.getCallback(adType) != null) {
          cache.getCallback(adType).d(ad);
          cache.callbacks.put(adType, null);
          cache.loaded.put(adType, null);
        } else {
          cache.cacheAd(adType, ad);
        }

      } else {
        Objects.toString(adType);
        cache.cacheAd(adType, ad);
      }
      // Reached on every success path, so loading is always reset.
      cache.loading.put(adType, false);
    }
    Analytics analytics = cache.analytics;
    Bundle bundle = new Bundle();
    try {
      bundle.putString(AnalyticsKeys.AD_PLACEMENT, adType.toString());
      analytics.logEventWithBundle(bundle, "QVBQX0FEX0xPQURFRA");
    } catch (Exception exception) {
      y8.c_2.a().b(exception);
    }
  }
}
