// Stand-in for the Google Mobile Ads SDK's AdSize under its shrunk name: width and height in dp, static q INVALID, d the adaptive flag.
package f5;

public final class f_2 {
  /** AdSize.INVALID. */
  public static final f_2 q = new f_2(0, 0);

  public final int width;
  public final int height;
  /** Set on anchored adaptive sizes. */
  public boolean d;

  public f_2(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public String toString() {
    return width + "x" + height + (d ? "_as" : "");
  }
}
