// Stand-in for gRPC util's Ref under its shrunk name: a mutable holder, value a.
package id;

public final class r_2 {
  public Object a;

  public r_2(Object value) {
    this.a = value;
  }
}
