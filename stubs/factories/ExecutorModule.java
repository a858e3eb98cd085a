// Stand-in for FIAM's ExecutorsModule: holds the background, blocking and lightweight executors.
package factories;

import java.util.concurrent.Executor;

public class ExecutorModule {
  public final Executor background;
  public final Executor blocking;
  public final Executor lightweight;

  public ExecutorModule(Executor background, Executor blocking, Executor lightweight) {
    this.background = background;
    this.blocking = blocking;
    this.lightweight = lightweight;
  }
}
