// Stand-in for play-services-measurement's base of runtime components: reaches the runtime's logger and worker.
package core;

import app.service.Logger;
import app.service.MeasurementContext;
import app.service.Scheduler;
import app.service.ServiceHost;

public abstract class Component {
  public final ServiceHost host;

  protected Component(ServiceHost host) {
    this.host = host;
  }

  public Logger log() {
    MeasurementContext.checkInitialized(host.log);
    return host.log;
  }

  public Scheduler scheduler() {
    MeasurementContext.checkInitialized(host.scheduler);
    return host.scheduler;
  }
}
