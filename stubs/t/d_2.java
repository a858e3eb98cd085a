// Stand-in for grpc-okhttp's HTTP/2 Settings under its shrunk name: a holds the bits of the set ids,
// c the values by id, d(id) = isSet.
package t;

public final class d_2 {
  public int a;
  public final int[] c = new int[10];

  public boolean d(int id) {
    return ((1 << id) & a) != 0;
  }
}
