// Stand-in for gRPC's EquivalentAddressGroup under its shrunk name: addresses a and attributes b, compared by value.
package ad;

import java.util.Collections;
import java.util.List;

public final class b0_2 {
  public final List a;
  public final c_2 b;

  public b0_2(List addresses, c_2 attributes) {
    this.a = Collections.unmodifiableList(addresses);
    this.b = attributes;
  }

  @Override public boolean equals(Object other) {
    if (!(other instanceof b0_2)) {
      return false;
    }
    b0_2 that = (b0_2) other;
    return a.equals(that.a) && b.equals(that.b);
  }

  @Override public int hashCode() {
    return a.hashCode();
  }

  @Override public String toString() {
    return "[" + a + "/" + b + "]";
  }
}
