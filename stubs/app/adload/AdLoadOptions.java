// Stand-in for the Google Mobile Ads SDK's AdRequest.Builder; the app sets nothing on it.
package app.adload;

public final class AdLoadOptions {
  /**
   * kind is ignored; AdRequest.Builder's public constructor takes no argument.
   */
  public AdLoadOptions(int kind) {
  }
}
