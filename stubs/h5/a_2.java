// Stand-in for the Google Mobile Ads SDK's AdLoadCallback under its shrunk name: c failed to load, d loaded.
package h5;

public abstract class a_2 {
  public a_2() {
  }

  /** onAdFailedToLoad. */
  public void c(f5.j_2 error) {
  }

  /** onAdLoaded; the ad is the loaded format's object (xb_2, p5.a_2, bo). */
  public void d(Object ad) {
  }
}
