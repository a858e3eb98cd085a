// Stand-in for play-services-measurement's session-tracking host as DispatchAdapter calls it (shrunk names); the host supplies the parts.
package app.service;

public abstract class j3_2 {
  /** The measurement app state; DispatchAdapter casts it to s6.t1_2 and asks f() (enabled). */
  public Object t;

  /** Checks that the caller is on the measurement worker thread. */
  public abstract void v();
  /** Checks that the host is initialized. */
  public abstract void F();
  public abstract SessionPrefs t();
  public abstract Config q();
  public abstract SessionHook w();
  public abstract Logger j();
  public abstract EventSink y();
  /** The clock (DispatchAdapter casts it to h6.b_2). */
  public abstract Object h();
}
