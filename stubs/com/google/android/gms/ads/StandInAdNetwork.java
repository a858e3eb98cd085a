// Stand-in for the ad network behind the Google Mobile Ads SDK: no network; every load answers on the main looper.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * How the stand-in answers, for every format (app open, interstitial, native, banner):
 * <ul>
 *   <li>A load answers on the main looper after {@link #latencyMs} (default 0), so a Robolectric
 *       test sees it after idling the main looper (or idleFor(latency)).</li>
 *   <li>It succeeds for any non-empty ad unit id; an empty unit id fails with code 1 (invalid
 *       request); after {@link #failNextLoads(int)} the next loads fail with code 3 (no fill).</li>
 *   <li>A show (app open or interstitial) runs, in one main-looper task, showed and then dismissed at
 *       once (as if the user closed the ad straight away); showing an ad twice, or into a null,
 *       finishing or destroyed activity, runs failed-to-show instead.</li>
 * </ul>
 * Tests: set latencyMs / failNextLoads, read loadCount(); reset() restores the defaults.
 */
public final class StandInAdNetwork {
  public static final int ERROR_CODE_INVALID_REQUEST = 1;
  public static final int ERROR_CODE_NO_FILL = 3;

  /** Delay before a load answers, in milliseconds. */
  public static volatile long latencyMs = 0;

  private static int failuresLeft;
  private static int loads;

  private StandInAdNetwork() {
  }

  /** Makes the next {@code count} loads (of any format) fail with no fill. */
  public static synchronized void failNextLoads(int count) {
    failuresLeft = count;
  }

  /** How many loads were requested since start or the last reset(). */
  public static synchronized int loadCount() {
    return loads;
  }

  public static synchronized void reset() {
    latencyMs = 0;
    failuresLeft = 0;
    loads = 0;
  }

  /**
   * Answers one load on the main looper: {@code loaded} on success, else {@code failed} with
   * the error code and message.
   */
  public static void load(String adUnitId, Runnable loaded, Consumer<f5.j_2> failed) {
    f5.j_2 error;
    synchronized (StandInAdNetwork.class) {
      loads++;
      if (adUnitId.isEmpty()) {
        error = new f5.j_2(ERROR_CODE_INVALID_REQUEST, "Invalid request: empty ad unit id.");
      } else if (failuresLeft > 0) {
        failuresLeft--;
        error = new f5.j_2(ERROR_CODE_NO_FILL, "No fill.");
      } else {
        error = null;
      }
    }
    final f5.j_2 answer = error;
    postMain(() -> {
      if (answer == null) {
        loaded.run();
      } else {
        failed.accept(answer);
      }
    }, latencyMs);
  }

  /**
   * Shows a full-screen ad in one main-looper task: failed to show when it was shown before or the
   * activity is null, finishing or destroyed; else showed, then dismissed. The callback is read
   * when that task runs.
   */
  public static void show(Activity activity, boolean shownBefore, Supplier<ad.t1_2> callback) {
    boolean canShow = !shownBefore && activity != null && !activity.isFinishing()
        && !activity.isDestroyed();
    postMain(() -> {
      ad.t1_2 events = callback.get();
      if (events == null) {
        return;
      }
      if (canShow) {
        events.k();
        events.i();
      } else {
        events.j();
      }
    }, 0);
  }

  public static void postMain(Runnable task, long delayMs) {
    new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
  }
}
