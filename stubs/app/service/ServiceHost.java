// Stand-in: the measurement runtime under the name NetworkTask uses (same as MeasurementContext).
package app.service;

public class ServiceHost extends MeasurementContext {
  public ServiceHost(Config settings, Scheduler scheduler, ServiceLog log) {
    super(settings, scheduler, log);
  }
}
