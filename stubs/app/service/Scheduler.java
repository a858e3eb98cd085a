// Stand-in for play-services-measurement's worker: runs posted tasks in order on one background thread.
package app.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Scheduler implements TaskScheduler {
  private volatile Thread worker;
  private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
    Thread thread = new Thread(task, "Measurement Worker");
    thread.setDaemon(true);
    worker = thread;
    return thread;
  });

  @Override
  public void post(Runnable task) {
    if (task == null) {
      throw new NullPointerException("null reference");
    }
    executor.execute(task);
  }

  public void checkWorkerThread() {
    if (Thread.currentThread() != worker) {
      throw new IllegalStateException("Call expected from worker thread");
    }
  }

  public void checkNotWorkerThread() {
    if (Thread.currentThread() == worker) {
      throw new IllegalStateException("Call not expected from worker thread");
    }
  }
}
