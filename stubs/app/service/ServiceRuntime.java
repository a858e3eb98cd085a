// Stand-in: the measurement runtime under the name NotificationParams uses (an instance fits all three names).
package app.service;

public class ServiceRuntime extends ServiceHost {
  public ServiceRuntime(Config settings, Scheduler scheduler, ServiceLog log) {
    super(settings, scheduler, log);
  }
}
