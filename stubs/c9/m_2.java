// Stand-in for Crashlytics' handleUncaughtException callable under its shrunk name: records the fatal crash on the controller.
package c9;

import java.util.concurrent.Callable;

public final class m_2 implements Callable<x6.q_2> {
  public final p_2 controller;
  public final long timestampMillis;
  public final Throwable throwable;
  public final Thread thread;
  public final m2.k_2 settings;

  public m_2(p_2 controller, long timestampMillis, Throwable throwable, Thread thread, m2.k_2 settings) {
    this.controller = controller;
    this.timestampMillis = timestampMillis;
    this.throwable = throwable;
    this.thread = thread;
    this.settings = settings;
  }

  @Override
  public x6.q_2 call() {
    controller.recordedCrashes.add(this);
    x6.j_2 done = new x6.j_2();
    done.b(null);
    return done.task;
  }
}
