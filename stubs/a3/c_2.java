// Stand-in for grpc-okhttp's proxy Headers.Builder under its shrunk name: a = names and values, alternating.
package a3;

import java.util.ArrayList;

public final class c_2 {
  public final int kind;
  public final ArrayList a = new ArrayList(20);

  public c_2(int kind) {
    this.kind = kind;
  }
}
