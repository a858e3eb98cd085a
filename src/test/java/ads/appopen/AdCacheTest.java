/*
 * Robolectric test of an app-open load that outlasts its timeout: the caller hears "skipped" once
 * at the timeout, and the ad that arrives later is kept in the cache without a second callback.
 */
package ads.appopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapi.AdPlacement;
import adcore.AdCallback;

import android.os.Looper;

import com.google.android.gms.ads.StandInAdNetwork;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {
  private final AdCache cache =
      ((ib.g_2) ((tc.b_2) RuntimeEnvironment.getApplication()).b()).adCacheProvider.get();

  @After public void tearDown() {
    StandInAdNetwork.reset();
  }

  @Test public void slowLoadIsCancelledAtTheTimeoutAndItsAdKept() {
    StandInAdNetwork.latencyMs = 500;
    List<String> heard = new ArrayList<>();
    cache.loadAd(100, AdPlacement.DISCONNECT, new AdCallback() {
      @Override public void onLoaded(Object ad) { heard.add("loaded"); }
      @Override public void onSkipped() { heard.add("skipped"); }
    }, true);

    // Advancing the paused main looper by 100 ms fires the timeout but not the load.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    assertEquals(List.of("skipped"), heard);
    assertTrue(cache.isLoading(AdPlacement.DISCONNECT));

    // The ad that comes late waits for the next request.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    assertEquals(List.of("skipped"), heard);
    assertFalse(cache.isLoading(AdPlacement.DISCONNECT));
    assertTrue(cache.isAdLoaded(AdPlacement.DISCONNECT));
  }
}
