// Stand-in for gRPC's Attributes under its shrunk name; b is the empty set of attributes.
package ad;

public final class c_2 {
  public static final c_2 b = new c_2();

  private c_2() {
  }
}
