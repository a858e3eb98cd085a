// Stand-in for the Google Mobile Ads SDK's AppOpenAd (implementation merged in) under its shrunk name: static a loads; a.j2 shows with b's callback t.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.StandInAdNetwork;

import java.util.Objects;

/** Load and show follow {@link StandInAdNetwork}: answers on the main looper, one show per ad. */
public class xb_2 {
  public final String adUnitId;
  /** The remote app-open ad: j2(activity, callbacks) shows it. */
  public final Remote a = new Remote();
  /** The callback holder handed to j2; t is the FullScreenContentCallback. */
  public final Callbacks b = new Callbacks();

  public xb_2(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  /** AppOpenAd.load: answers callback.d(the loaded xb_2) or callback.c(error) on the main looper. */
  public static void a(Context context, String adUnitId, f5.e_2 request, h5.a_2 callback) {
    Objects.requireNonNull(context, "Context cannot be null.");
    Objects.requireNonNull(adUnitId, "adUnitId cannot be null.");
    Objects.requireNonNull(request, "AdRequest cannot be null.");
    Objects.requireNonNull(callback, "LoadCallback cannot be null.");
    StandInAdNetwork.load(adUnitId, () -> callback.d(new xb_2(adUnitId)), callback::c);
  }

  public final class Remote {
    private boolean shown;

    /** show(activity): showed then dismissed, or failed to show (see StandInAdNetwork). */
    public void j2(j6.b_2 activity, Callbacks callbacks) throws RemoteException {
      boolean shownBefore;
      synchronized (this) {
        shownBefore = shown;
        shown = true;
      }
      Object target = activity == null ? null : activity.value;
      StandInAdNetwork.show(target instanceof Activity ? (Activity) target : null, shownBefore,
          () -> callbacks == null ? null : callbacks.t);
    }
  }

  public static final class Callbacks {
    public volatile ad.t1_2 t;
  }
}
