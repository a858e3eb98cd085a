// Stand-in: the measurement worker under the name AppBroadcastReceiver uses (Scheduler implements it).
package app.service;

public interface TaskScheduler {
  void post(Runnable task);
}
