// Stand-in for the Google Mobile Ads SDK's LoadAdError under its shrunk name: error code a and message c.
package f5;

public class j_2 {
  public final int a;
  public final String c;

  public j_2(int code, String message) {
    this.a = code;
    this.c = message;
  }

  @Override
  public String toString() {
    // The SDK's LoadAdError prints a JSON object instead.
    return "LoadAdError(" + a + ", " + c + ")";
  }
}
