// Stand-in for the Google Mobile Ads SDK's AdRequest under its shrunk name, built from its builder.
package f5;

import app.adload.AdLoadOptions;

public class e_2 {
  public final AdLoadOptions options;

  public e_2(AdLoadOptions options) {
    this.options = options;
  }
}
