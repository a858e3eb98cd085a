// Stand-in for play-services-measurement's IMeasurementService binder stub (holds the service core it forwards to).
package app.service;

public class ServiceStub {
  public final ServiceCore core;

  public ServiceStub(ServiceCore core) {
    this.core = core;
  }
}
