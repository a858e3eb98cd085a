// Stand-in for the play-services-measurement component DispatchAdapter calls H() on when a session timed out (role not identified; left to the host).
package app.service;

public abstract class SessionHook {
  public abstract void H();
}
