// Stand-in for a Google Mobile Ads mediation adapter's ad-event forwarder under its shrunk name: v is the listener it forwards to (an app adloading.AdLoadListener).
package com.google.ads.mediation;

public final class e_2 {
  public Object v;
}
