// Stand-in for the Google Mobile Ads SDK's BaseAdView under its shrunk name: setAdUnitId, setAdSize, b loadAd, a destroy.
package f5;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.StandInAdNetwork;

import java.util.Objects;

/**
 * A plain FrameLayout (the real one is a ViewGroup showing the creative). loadAd asks
 * {@link StandInAdNetwork}; no listener is attached, so the answer changes nothing visible.
 */
public abstract class i_2 extends FrameLayout {
  private String adUnitId;
  private f_2 adSize;

  public i_2(Context context) {
    super(context);
  }

  public i_2(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdUnitId(String adUnitId) {
    if (this.adUnitId != null) {
      throw new IllegalStateException("The ad unit ID can only be set once on BaseAdView.");
    }
    this.adUnitId = adUnitId;
  }

  public void setAdSize(f_2 adSize) {
    if (this.adSize != null) {
      throw new IllegalStateException("The ad size can only be set once on AdView.");
    }
    this.adSize = adSize;
  }

  /** loadAd. */
  public void b(e_2 request) {
    Objects.requireNonNull(request, "AdRequest cannot be null.");
    if (adSize == null || adUnitId == null) {
      throw new IllegalStateException(
          "The ad size and ad unit ID must be set before loadAd is called.");
    }
    StandInAdNetwork.load(adUnitId, () -> { }, error -> { });
  }

  /** destroy: drops the shown creative. */
  public void a() {
    // Only child views are removed here; the SDK's destroy also tears down the loaded ad itself.
    removeAllViews();
  }
}
