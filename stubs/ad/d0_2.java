// Stand-in for the shrinker's merged static helper class d0_2 (Dagger's checkNotNullFromProvides is n).
package ad;

public final class d0_2 {
  private d0_2() {}

  public static Object n(Object value) {
    return checks.NullChecks.requireProvided(value);
  }

  /** gRPC's checkNotNull: the reference, or NullPointerException with the message. */
  public static <T> T m(T reference, String message) {
    if (reference == null) {
      throw new NullPointerException(message);
    }
    return reference;
  }

  /** Runs task on the main thread after delayMs milliseconds. */
  public static void T(long delayMs, Runnable task) {
    new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(task, delayMs);
  }
}
