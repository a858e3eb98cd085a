// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback under its shrunk name: i dismissed, j failed to show, k showed.
package ad;

public abstract class t1_2 {
  public t1_2() {
  }

  /** onAdDismissedFullScreenContent. */
  public void i() {
  }

  /** onAdFailedToShowFullScreenContent (the AdError is not passed on). */
  public void j() {
  }

  /** onAdShowedFullScreenContent. */
  public void k() {
  }
}
