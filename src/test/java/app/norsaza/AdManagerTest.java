package app.norsaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapi.AdPlacement;
import adcore.AdCallback;

import android.os.Looper;

import com.google.android.gms.ads.StandInAdNetwork;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
  private final AdManager manager =
      ((ib.g_2) ((tc.b_2) RuntimeEnvironment.getApplication()).b()).adManagerProvider.get();
  private final List<Object> ads = new ArrayList<>();
  private final AdCallback callback = new AdCallback() {
    @Override public void onLoaded(Object ad) { ads.add(ad); }
  };

  @After public void tearDown() {
    StandInAdNetwork.reset();
  }

  @Test public void interstitialRequestedTwiceLoadsOnce() {
    // The preload and the load are both issued before the looper idles, so the load joins the
    // request already in flight.
    manager.preloadAd(AdPlacement.BEFORE_CONNECT);
    manager.loadAd(AdPlacement.BEFORE_CONNECT, callback, 1000);
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, StandInAdNetwork.loadCount());
    assertEquals(1, ads.size());
    assertTrue(ads.get(0) instanceof p5.a_2);
  }

  @Test public void keptAdIsAvailableForItsOwnPlacementAndHandedOverAtOnce() {
    manager.preloadAd(AdPlacement.AFTER_CONNECT);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(manager.isAdAvailable(AdPlacement.AFTER_CONNECT));
    assertFalse(manager.isAdAvailable(AdPlacement.SPLASH));

    // No idle follows this call, so the ad must be delivered synchronously from the cache.
    manager.loadAd(AdPlacement.AFTER_CONNECT, callback, 1000);
    assertEquals(1, ads.size());
    assertFalse(manager.isAdAvailable(AdPlacement.AFTER_CONNECT));
    assertEquals(1, StandInAdNetwork.loadCount());
  }

  @Test public void aTargetedRequestWithoutProfileOrMetricsLoadsStraightFromTheCache() {
    java.util.UUID id = java.util.UUID.randomUUID();
    java.util.UUID timedOut = java.util.UUID.randomUUID();
    // Both ids must be registered as pending, since each listener is built for one of them.
    manager.pendingRequests.add(id);
    manager.pendingRequests.add(timedOut);
    new TargetedAdListener(manager, id, AdPlacement.BEFORE_CONNECT, callback, 1000, true)
        .onResult(new http2.TaskResults());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, ads.size());
    // A run that timed out before either task finished does the same.
    new TargetedAdListener(manager, timedOut, AdPlacement.BEFORE_CONNECT, callback, 1000, true)
        .onRefresh(new http2.TaskResults());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, ads.size());
  }
}
