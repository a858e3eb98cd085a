// Stand-in for an outside library's session; controller.stop() ends it.
package engine;

public class Session {
  public final Controller controller;

  public Session(Controller controller) {
    this.controller = controller;
  }

  public interface Controller {
    void stop();
  }
}
