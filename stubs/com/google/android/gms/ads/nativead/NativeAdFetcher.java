// Stand-in for the Google Mobile Ads SDK's AdLoader as used for one native ad: load answers a native ad (bo) through the callback.
package com.google.android.gms.ads.nativead;

import android.content.Context;

import com.google.android.gms.ads.StandInAdNetwork;
import com.google.android.gms.internal.ads.bo;

import java.util.Objects;

/** Follows {@link StandInAdNetwork}: answers on the main looper. */
public final class NativeAdFetcher {
  private NativeAdFetcher() {
  }

  /** Loads one native ad: callback.d(a bo, which is a t5.c_2) or callback.c(error) on the main looper. */
  public static void load(Context context, String adUnitId, f5.e_2 request, h5.a_2 callback) {
    Objects.requireNonNull(context, "context cannot be null");
    Objects.requireNonNull(adUnitId, "adUnitID cannot be null");
    Objects.requireNonNull(request, "AdRequest cannot be null.");
    Objects.requireNonNull(callback, "LoadCallback cannot be null.");
    StandInAdNetwork.load(adUnitId, () -> callback.d(new bo(adUnitId)), callback::c);
  }
}
