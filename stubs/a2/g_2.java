// Stand-in for the shrinker's helper class a2.g_2 (shared): y(int) names grpc-okhttp's unboxed frame-logger
// Direction (1 INBOUND, 2 OUTBOUND).
package a2;

public final class g_2 {
  private g_2() {
  }

  /** Cast to a type with no instances (R8): only null passes; anything else is a ClassCastException. */
  public static void u(Object value) {
    if (value != null) {
      throw new ClassCastException();
    }
  }

  public static String y(int direction) {
    switch (direction) {
      case 1:
        return "INBOUND";
      case 2:
        return "OUTBOUND";
      default:
        throw new NullPointerException();
    }
  }
}
