// Stand-in for FIAM's DeveloperListenerManager (runs developer callbacks on its executor).
package core;

import java.util.concurrent.Executor;

public class Host {
  public final Executor executor;

  public Host(Executor executor) {
    this.executor = executor;
  }
}
