// Stand-in for the Google Mobile Ads SDK's NativeAd implementation under its shrunk name: field a is the remote ad, a.u() destroys it.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class bo extends t5.c_2 {
  public final String adUnitId;
  public final Remote a = new Remote();

  public bo(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public static final class Remote {
    public volatile boolean destroyed;

    /** destroy: releases the ad; a destroyed ad stays destroyed. */
    public void u() throws RemoteException {
      destroyed = true;
    }
  }
}
