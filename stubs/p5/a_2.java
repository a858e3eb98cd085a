// Stand-in for the Google Mobile Ads SDK's InterstitialAd under its shrunk name: static load, setListener (setFullScreenContentCallback), show.
package p5;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.StandInAdNetwork;

import java.util.Objects;

/** Load and show follow {@link StandInAdNetwork}: answers on the main looper, one show per ad. */
public class a_2 {
  public final String adUnitId;
  private volatile ad.t1_2 fullScreenContentCallback;
  private boolean shown;

  public a_2(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  /** InterstitialAd.load: answers callback.d(the loaded a_2) or callback.c(error) on the main looper. */
  public static void load(Context context, String adUnitId, f5.e_2 request, h5.a_2 callback) {
    Objects.requireNonNull(context, "Context cannot be null.");
    Objects.requireNonNull(adUnitId, "AdUnitId cannot be null.");
    Objects.requireNonNull(request, "AdRequest cannot be null.");
    Objects.requireNonNull(callback, "LoadCallback cannot be null.");
    // Unlike the SDK, which also throws when load is called off the main thread, this stub accepts
    // a call from any thread.
    StandInAdNetwork.load(adUnitId, () -> callback.d(new a_2(adUnitId)), callback::c);
  }

  public void setListener(ad.t1_2 callback) {
    this.fullScreenContentCallback = callback;
  }

  /** Showed then dismissed, or failed to show (shown before, or no live activity). */
  public void show(Activity activity) {
    boolean shownBefore;
    synchronized (this) {
      shownBefore = shown;
      shown = true;
    }
    StandInAdNetwork.show(activity, shownBefore, () -> fullScreenContentCallback);
  }
}
