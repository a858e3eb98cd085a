// Stand-in for the Google Mobile Ads SDK's RequestConfiguration under its shrunk name: a child-directed tag and b under-age tag, -1 when unset.
package f5;

public final class p_2 {
  public final int a;
  public final int b;

  public p_2() {
    this.a = -1;
    this.b = -1;
  }
}
