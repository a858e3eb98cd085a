/*
 * Ties app open ads and the VPN statistics service to process lifecycle turns: f clears
 * isBackgrounded and g sets it. On each f call the "AOTBL" counter in preferences is passed to
 * jf.Checks.incrementCounter, then either the app open ad unit or, if that is off, the app open
 * interstitial is handled. isFrequencyMatch reads that counter: offset 0 marks the turn to show,
 * and offset 1 marks the turn before it, used to load or preload. g reschedules the service timer,
 * may preload the after-connect placement and finishes the task's activities when disconnected.
 * The activity callbacks keep the last started SingleFragmentActivity as the host passed to the ad
 * show call.
 */
package ads.appopen;

import adapi.AdPlacement;

import analytics.Analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.e_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.s_2;

import app.base.SingleFragmentActivity;
import app.common.ConnectionStatus;
import app.config.AdConfig;
import app.norsaza.AdManager;
import app.policy.AdPolicy;
import app.ui.AdEventTask;
import app.ui.CallbackAction;
import app.vpn.VpnConnectionManager;

import com.google.android.gms.internal.ads.xb_2;
import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.sparkvpn.Services.CoreServices.VpnStatisticsService;

import events.EventAction;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * AppOpenManager loads and shows app open ads when the app comes to the
 * foreground and manages the VPN statistics service across foreground and
 * background transitions.
 */
public final class AppOpenManager
    implements e_2, Application.ActivityLifecycleCallbacks {

  public final Context appContext;

  public ServerSelectionPrefs preferences;
  public AdManager adScheduler;
  public Analytics analytics;
  public VpnConnectionManager vpnManager;

  /**
   * Set with loadTime by AppOpenLoadCallback.d; the two together decide freshness.
   */
  public xb_2 loadedAd = null;
  public long loadTime = 0;

  /**
   * Static, so shared by every instance and by AppOpenLoadCallback, which resets isLoadingAd on
   * both success and failure.
   */
  public static boolean isShowingAd;
  public static boolean isLoadingAd;
  /**
   * Written under this lock in f and g and read under it in finishAffinityIfNeeded.
   */
  public boolean isBackgrounded;

  public Activity currentActivity;
  public Activity startedActivity;

  public AppOpenManager(Context context) {
    this.appContext = context;
    g0_2.B.y.c(this);
    refreshDependencies();
  }

  /**
   * Each field is resolved only while null, so the constructor call and every later f call keep
   * instances already held.
   */
  public void refreshDependencies() {
    ib.g_2 container =
        (ib.g_2) yc.a_2.q(appContext, ib.g_2.class);

    this.analytics =
        (this.analytics == null) ? container.analytics()
                                 : this.analytics;

    this.preferences =
        (this.preferences == null) ? container.serverSelectionPrefsProvider.get()
                                   : this.preferences;

    this.adScheduler = (this.adScheduler == null)
        ? (AdManager) container.adManagerProvider.get()
        : this.adScheduler;

    this.vpnManager = (this.vpnManager == null)
        ? (VpnConnectionManager) container.vpnConnectionManagerProvider.get()
        : this.vpnManager;
  }

  /**
   * With a 240 minute TTL the limit is 14,400,000 ms; an ad loaded three hours ago (10,800,000 ms)
   * is still available, and one aged exactly the TTL is not.
   */
  public boolean isAdAvailable() {
    if (loadedAd == null) {
      return false;
    }
    long expiryDuration = TimeUnit.MINUTES.toMillis(AppConfig.AppOpenAdUnit.ttlInMinutes);
    long elapsed = new Date().getTime() - loadTime;
    return elapsed < expiryDuration;
  }

  public void showAppOpenAd() {
    if (!AppConfig.AppOpenAdUnit.enable) {
      return;
    }

    // Shows only on a matching turn with no ad showing and a fresh ad held.
    if (isFrequencyMatch(0) && !isShowingAd && isAdAvailable()) {
      AdEventTask adCallback = new AdEventTask(3, this);

      // The AdEventTask is placed on loadedAd.b before j2 receives that same object.
      loadedAd.b.t = adCallback;
      Activity hostActivity = currentActivity;
      try {
        loadedAd.a.j2(new j6.b_2(hostActivity), loadedAd.b);
      } catch (RemoteException remoteException) {
        // The error is logged and swallowed; loadedAd stays set.
        o5.g0_2.j("#007 Could not call remote method.", remoteException);
      }
    } else {
      // On a matching turn that could not show, the miss is logged.
      if (isFrequencyMatch(0)) {
        analytics.logEventWithParams("QVBQX09QRU5fQURfQ09VTERfTk9UX1NIT1c", new EventAction(26, this));
      }

      // On the turn before a match a load starts, using AppOpenRetry as its retry budget.
      if (isFrequencyMatch(1)) {
        loadAd(AppConfig.AppOpenRetry);
      }
    }
  }


  public void showAppOpenInterstitial() {
    if (!AppConfig.InterstitialAdConfigDefault.appOpenInterstitialAd.enable) {
      return;
    }

    // Returns only when a VPN is required, no interstitial is ready and the VPN is not running; a
    // ready interstitial still goes on without the VPN.
    if (AppConfig.AdsRequireVpn &&
        !adScheduler.isAdAvailable(AdPlacement.APP_OPEN_INTERSTITIAL) &&
        !vpnManager.isRunning()) {
      return;
    }

    // A matching turn loads with a DelayShortMs timeout and shows the ad. The turn before it
    // (offset 1) preloads, so the matching turn finds the ad kept.
    if (isFrequencyMatch(0)) {
      adScheduler.loadAd(AdPlacement.APP_OPEN_INTERSTITIAL, new CallbackAction(2, this),
          AppConfig.DelayShortMs);
    } else if (isFrequencyMatch(1)) {
      adScheduler.preloadAd(AdPlacement.APP_OPEN_INTERSTITIAL);
    }
  }

  /**
   * Returns early when the unit is off, a fresh ad is held, a load is already in flight, or a
   * required VPN is not running.
   */
  public void loadAd(int retryCount) {
    if (!AppConfig.AppOpenAdUnit.enable || isAdAvailable() ||
        isLoadingAd) {
      return;
    }

    if (AppConfig.AdsRequireVpn && !vpnManager.isRunning()) {
      return;
    }

    // Set before the asynchronous request so a second call before the callback fires returns
    // early.
    isLoadingAd = true;
    String adUnitId = AppConfig.AppOpenAdUnit.adUnitId;
    f5.e_2 request = AdConfig.createRequest();
    h5.a_2 callback = new AppOpenLoadCallback(this, retryCount);
    xb_2.a(appContext, adUnitId, request, callback);
  }

  @Override
  public final void a(s_2 owner) {}

  @Override
  public final void b(s_2 owner) {}

  @Override
  public final void c(s_2 owner) {}

  @Override
  public final void e(s_2 owner) {}

  @Override
  public final void f(s_2 owner) {
    // Refreshed first because vpnManager and preferences are used right after.
    refreshDependencies();
    synchronized (this) { isBackgrounded = false; }

    // Timers on a bound service are cancelled here; g restarts them through scheduleTimer.
    vpnManager.ensureServiceStarted();
    if (vpnManager.isServiceBound(false)) {
      VpnStatisticsService managed = (VpnStatisticsService) vpnManager.serviceRef.get();
      if (managed.fallbackTimer != null) managed.fallbackTimer.cancel();
      if (managed.primaryTimer != null) managed.primaryTimer.cancel();
    }

    // Runs before the show step so isFrequencyMatch sees the value for this turn.
    jf.Checks.incrementCounter(preferences, "AOTBL");

    try {
      // The app open unit wins; the interstitial is tried only when that unit is absent or
      // disabled, and any exception is reported rather than thrown out of the callback.
      if (AppConfig.AppOpenAdUnit != null && AppConfig.AppOpenAdUnit.enable) {
        showAppOpenAd();
      } else if (AppConfig.InterstitialAdConfigDefault != null && AppConfig.InterstitialAdConfigDefault.appOpenInterstitialAd != null &&
          AppConfig.InterstitialAdConfigDefault.appOpenInterstitialAd.enable) {
        showAppOpenInterstitial();
      }
    } catch (Exception exception) {
      y8.c_2.a().b(exception);
    }
  }

  @Override
  public final void g(s_2 owner) {
    synchronized (this) { isBackgrounded = true; }

    if (vpnManager.isServiceBound(false)) {
      ((VpnStatisticsService) vpnManager.serviceRef.get()).scheduleTimer();
    }

    // The after-connect placement is preloaded only while connected and allowed by AdPolicy.
    if (vpnManager.getStatusFor(1) == ConnectionStatus.CONNECTED &&
        AdPolicy.shouldShow(AdPlacement.AFTER_CONNECT, preferences)) {
      adScheduler.preloadAd(AdPlacement.AFTER_CONNECT);
    }

    // The statistics service is stopped only when disconnected.
    if (vpnManager.getStatus() == ConnectionStatus.DISCONNECTED) {
      Context context = vpnManager.context;
      context.stopService(new Intent(context.getApplicationContext(), VpnStatisticsService.class));
    }

    // With deepCheck true, activities finish only when backgrounded and disconnected.
    finishAffinityIfNeeded(true);
  }

  @Override public void onActivityCreated(Activity activity, Bundle bundle) {}
  @Override public synchronized void onActivityStarted(Activity activity) { setCurrentActivity(activity); setStartedActivity(activity); }
  @Override public void onActivityResumed(Activity activity) {}
  @Override public void onActivityPaused(Activity activity) {}
  @Override public void onActivityStopped(Activity activity) {}
  @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
  /**
   * Only currentActivity is cleared on destroy.
   */
  @Override public synchronized void onActivityDestroyed(Activity activity) { if (currentActivity == activity) currentActivity = null; }

  public synchronized void setCurrentActivity(Activity current) {
    if (current instanceof SingleFragmentActivity) { this.currentActivity = current; 
    }
  }

  public synchronized void setStartedActivity(Activity started) {
    if (started instanceof SingleFragmentActivity) { this.startedActivity = started; 
    }
  }

  // True when the stored app-open counter, shifted by offset, falls on the configured frequency.
  public boolean isFrequencyMatch(int offset) {
    // A value of zero or below turns off both showing and preloading.
    if (AppConfig.ShowAppOpenAdEveryNTime <= 0) return false;
    int counter = preferences.getInt("AOTBL", -1);
    // With N = 3, counter 5 matches at offset 1 (6 % 3 = 0) and counter 6 at offset 0. A missing
    // counter reads -1: offset 1 gives 0, a match, while offset 0 gives -1, not a match.
    return (counter + offset) % AppConfig.ShowAppOpenAdEveryNTime == 0;
  }

  public void finishAffinityIfNeeded(boolean deepCheck) {
    boolean bg;
    synchronized (this) { bg = isBackgrounded; }
    if (!bg) return;

    // deepCheck false skips the VPN status test.
    if (deepCheck && vpnManager.getStatus() != ConnectionStatus.DISCONNECTED) {
      return;
    }

    // Null until a SingleFragmentActivity has started.
    if (startedActivity != null) startedActivity.finishAffinity();
  }
}
