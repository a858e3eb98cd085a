// Stand-in for Gson's GsonBuilder under its shrunk name (create is a).
package wa;

public final class o_2 {
  public n_2 a() {
    return new n_2();
  }
}
