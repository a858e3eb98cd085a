// Stand-in for grpc-okhttp's proxy Headers under its shrunk name: built from a Headers.Builder, it keeps a copy of
// the names and values (alternating) in a.
package kc;

public final class a_2 {
  public final int kind;
  public final String[] a;

  public a_2(a3.c_2 builder, int kind) {
    this.kind = kind;
    this.a = (String[]) builder.a.toArray(new String[0]);
  }
}
