// Stand-in for play-services-measurement's session preferences as DispatchAdapter uses them (in memory; shrunk field names kept).
package app.service;

public class SessionPrefs {
  /** The library's default session timeout, 30 minutes. */
  public static final long SESSION_TIMEOUT_MILLIS = 1800000L;

  /** Start a new session at the next chance. */
  public final BooleanPref D = new BooleanPref();
  /** Time of the last session activity. */
  public final LongPref H = new LongPref();
  /** Current session id. */
  public final LongPref I = new LongPref();
  /** Stored first-run value logged as _ffr. */
  public final StringPref N = new StringPref();

  /** True if more than the session timeout has passed since the last activity H. */
  public boolean B(long now) {
    return now - H.get() > SESSION_TIMEOUT_MILLIS;
  }

  public static final class BooleanPref {
    private volatile boolean value;
    public void a(boolean value) { this.value = value; }
    public boolean b() { return value; }
  }

  public static final class LongPref {
    private volatile long value;
    public void c(long value) { this.value = value; }
    public long get() { return value; }
  }

  public static final class StringPref {
    private volatile String value;
    public void set(String value) { this.value = value; }
    public String o() { return value; }
  }
}
