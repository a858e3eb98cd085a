// Stand-in: the measurement service core under the name NotificationParams uses (same as ServiceCore).
package app.service;

public abstract class EventService extends ServiceCore {
  protected EventService(ServiceRuntime runtime, Database database, Object clock) {
    super(runtime, database, clock);
  }
}
