// Stand-in for Gson's $Gson$Preconditions: checkNotNull throws NullPointerException on null, else returns the value.
package base;

public final class Preconditions {
  private Preconditions() {
  }

  public static <T> T checkNotNull(T obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    return obj;
  }
}
