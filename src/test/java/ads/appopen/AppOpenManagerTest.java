package ads.appopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapi.AdPlacement;

import android.os.Looper;

import com.google.android.gms.ads.StandInAdNetwork;
import com.google.android.gms.internal.ads.xb_2;
import com.ixnoza.sparkvpn.Controllers.DetailActivity;
import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.MyApplication;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
  private final int every = AppConfig.ShowAppOpenAdEveryNTime;
  private final boolean requireVpn = AppConfig.AdsRequireVpn;
  private final int retryDelay = AppConfig.AppOpenDelayBetweenRetries;
  private final boolean detailNative = AppConfig.NativeAdConfigDefault.detailNativeAd.enable;

  @Before public void setUp() {
    StandInAdNetwork.reset();
    // With a value of 2, the ad shows on every second foreground.
    AppConfig.ShowAppOpenAdEveryNTime = 2;
    AppConfig.AdsRequireVpn = false;
    // Set to 50 ms so the retry test can reach it with idleFor(50).
    AppConfig.AppOpenDelayBetweenRetries = 50;
    // Only app-open loads are counted here.
    AppConfig.NativeAdConfigDefault.detailNativeAd.enable = false;
  }

  @After public void tearDown() {
    AppConfig.ShowAppOpenAdEveryNTime = every;
    AppConfig.AdsRequireVpn = requireVpn;
    AppConfig.AppOpenDelayBetweenRetries = retryDelay;
    AppConfig.NativeAdConfigDefault.detailNativeAd.enable = detailNative;
    StandInAdNetwork.reset();
  }

  private static AppOpenManager manager() {
    return ((MyApplication) RuntimeEnvironment.getApplication()).activityTracker;
  }

  /** The app comes to the foreground on a new screen (the last one finished when it left). */
  private static ActivityController<DetailActivity> foreground() {
    ActivityController<DetailActivity> screen = Robolectric.buildActivity(DetailActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idle();
    return screen;
  }

  private static void background(ActivityController<DetailActivity> screen) {
    screen.pause().stop();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test public void adShowsOnEverySecondForegroundAndIsReloadedAfterDismiss() {
    // Foreground 1 (counter 1) loads one ahead; foreground 2 shows it.
    background(foreground());
    AppOpenManager manager = manager();
    xb_2 loaded = manager.loadedAd;
    assertNotNull(loaded);
    assertEquals(1, StandInAdNetwork.loadCount());

    // Foreground 2 reaches the counter of 2 and shows the preloaded ad while the looper drains.
    ActivityController<DetailActivity> second = foreground();
    assertSame(second.get(), manager.currentActivity);
    // Shown and dismissed: a fresh ad replaces the shown one.
    assertEquals(2, StandInAdNetwork.loadCount());
    assertNotNull(manager.loadedAd);
    assertFalse(loaded == manager.loadedAd);
    assertFalse(AppOpenManager.isShowingAd);

    // Foreground 3 neither shows nor loads: the fresh ad is kept for foreground 4.
    background(second);
    background(foreground());
    assertEquals(2, StandInAdNetwork.loadCount());
  }

  @Test public void failedLoadIsRetriedAfterTheConfiguredDelay() {
    // Only the first load fails; the retry, after AppOpenDelayBetweenRetries, succeeds.
    StandInAdNetwork.failNextLoads(1);
    ActivityController<DetailActivity> screen = foreground();
    assertEquals(1, StandInAdNetwork.loadCount());
    assertNull(manager().loadedAd);

    // Advancing exactly the configured 50 ms fires the retry.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    assertEquals(2, StandInAdNetwork.loadCount());
    assertNotNull(manager().loadedAd);
    // A closed screen is no longer the host an ad would show into.
    screen.destroy();
    assertNull(manager().currentActivity);
  }

  @Test public void appOpenInterstitialIsPreloadedThenShownThroughTheAdManager() {
    // Turns off the app-open unit so the interstitial path is the one used; the finally block
    // restores both flags, because tearDown does not save them.
    AppConfig.AppOpenAdUnit.enable = false;
    AppConfig.InterstitialAdConfigDefault.appOpenInterstitialAd.enable = true;
    try {
      background(foreground());
      assertTrue(manager().adScheduler.isAdAvailable(AdPlacement.APP_OPEN_INTERSTITIAL));

      // The second foreground uses the preloaded interstitial, which leaves nothing available, and
      // no new load has been made yet.
      foreground();
      assertFalse(manager().adScheduler.isAdAvailable(AdPlacement.APP_OPEN_INTERSTITIAL));
      assertEquals(1, StandInAdNetwork.loadCount());
      // AdEventTask kind 4 logs the showing.
      assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
          .anyMatch(log -> log.msg.startsWith("QVBQX09QRU5fQURfU0hPV04")));
    } finally {
      AppConfig.AppOpenAdUnit.enable = true;
      AppConfig.InterstitialAdConfigDefault.appOpenInterstitialAd.enable = false;
    }
  }
}
