// Stand-in for gRPC's SynchronizationContext.ManagedRunnable under its shrunk name: u is the cancelled flag;
// a cancelled task does not run.
package ad;

public final class y1_2 implements Runnable {
  public final Runnable task;
  public boolean u;
  public boolean started;

  public y1_2(Runnable task) {
    this.task = task;
  }

  @Override public void run() {
    if (!u) {
      started = true;
      task.run();
    }
  }
}
