// Stand-in for play-services-measurement's runtime (config, worker, logger); ServiceHost and ServiceRuntime are the same thing under other names.
package app.service;

public class MeasurementContext {
  public final Config settings;
  public final Scheduler scheduler;
  /** One logger, reachable under both field names the app's code uses. */
  public final ServiceLog log;
  public final EventLog eventLog;

  public MeasurementContext(Config settings, Scheduler scheduler, ServiceLog log) {
    this.settings = settings;
    this.scheduler = scheduler;
    this.log = log;
    this.eventLog = log;
  }

  /** A component must exist before use. */
  public static void checkInitialized(Object component) {
    if (component == null) {
      throw new IllegalStateException("Component not created");
    }
  }
}
