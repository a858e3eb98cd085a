/*
 * Receives the outcome of an app open ad load started by AppOpenManager.loadAd. On failure it
 * clears the shared loading flag, logs the error text with the retry count, and, while retries
 * remain, posts a DelayedTask built from this callback and that count to the main looper. On
 * success it logs, clears the flag and stores the ad with its load time, which isAdAvailable later
 * checks against the TTL.
 */
package ads.appopen;

import analytics.Analytics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.xb_2;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;

import common.AnalyticsKeys;

import f5.j_2;

import java.util.Date;

import tasks.DelayedTask;

public final class AppOpenLoadCallback extends h5.a_2 {
  public final AppOpenManager owner;
  public final int retryCount;

  public AppOpenLoadCallback(AppOpenManager manager, int retries) {
    this.owner = manager;
    this.retryCount = retries;
  }

  @Override
  public final void c(j_2 error) {
    int retries = retryCount;
    // Cleared before anything else so a later loadAd call is not turned away by its isLoadingAd
    // guard.
    AppOpenManager.isLoadingAd = false;
    Analytics analytics = owner.analytics;
    Bundle bundle = new Bundle();
    try {
      bundle.putString(AnalyticsKeys.AD_ERROR, (String) error.c);
      bundle.putInt(AnalyticsKeys.RETRY_COUNT, retries);
      analytics.logEventWithBundle(bundle, "QVBQX09QRU5fQURfRkFJTEVE");
    } catch (Exception exception) {
      // Logging failures are reported here and do not stop the retry step below.
      y8.c_2.a().b(exception);
    }
    // Retry the load on the main thread while attempts remain.
    if (retries > 0) {
      // No retry is posted once retries is zero or below. The delay comes from
      // AppConfig.AppOpenDelayBetweenRetries.
      new Handler(Looper.getMainLooper())
          .postDelayed(new DelayedTask(this, retries, 3), AppConfig.AppOpenDelayBetweenRetries);
    }
  }

  @Override
  public final void d(Object ad) {
    xb_2 appOpenAd = (xb_2) ad;
    AppOpenManager manager = owner;
    manager.analytics.logEvent("QVBQX09QRU5fQURfTE9BRA");
    AppOpenManager.isLoadingAd = false;
    manager.loadedAd = appOpenAd;
    // Epoch milliseconds; isAdAvailable subtracts this from the current time.
    manager.loadTime = new Date().getTime();
  }
}
