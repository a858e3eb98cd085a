// Stand-in for gRPC's ConnectivityStateInfo under its shrunk name: the state is a.
package ad;

public final class t_2 {
  public final s_2 a;

  public t_2(s_2 state) {
    this.a = state;
  }

  @Override public boolean equals(Object other) {
    return other instanceof t_2 && ((t_2) other).a == a;
  }

  @Override public int hashCode() {
    return a.hashCode();
  }

  @Override public String toString() {
    return a.toString();
  }
}
