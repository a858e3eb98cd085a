// Stand-in for play-services-measurement's service core; the request pipeline steps are left to the host (abstract).
package app.service;

import java.util.HashMap;
import java.util.Map;

public abstract class ServiceCore {
  /** May be null before the runtime is attached. */
  public final ServiceRuntime runtime;
  public final Database database;
  public final Map<String, DmaConsent> dmaConsents = new HashMap<>();
  private final Map<String, ConsentSettings> consents = new HashMap<>();
  private final Object clock;
  private volatile boolean prepared;

  protected ServiceCore(ServiceRuntime runtime, Database database, Object clock) {
    this.runtime = runtime;
    this.database = database;
    this.clock = clock;
  }

  public abstract void handleRequest(AppRequest request);
  public abstract void finishRequest(AppRequest request);
  public abstract void reprocessRequest(AppRequest request);

  /** Marks the core ready; calling it again changes nothing. */
  public void prepare() {
    prepared = true;
  }

  public void checkReady() {
    if (!prepared) {
      throw new IllegalStateException("UploadController is not initialized");
    }
  }

  public Scheduler scheduler() {
    return runtime.scheduler;
  }

  public Scheduler getScheduler() {
    return scheduler();
  }

  public Config config() {
    return runtime.settings;
  }

  public Logger log() {
    return runtime.log;
  }

  /** The clock (a time.DefaultClock in the app's use). */
  public Object clock() {
    return clock;
  }

  /** The stored consent, or the empty default (priority 100). */
  public ConsentSettings getConsent(String packageName) {
    ConsentSettings consent = consents.get(packageName);
    return consent != null ? consent : ConsentSettings.parse(100, null);
  }

  public void setConsent(String packageName, ConsentSettings consent) {
    consents.put(packageName, consent);
  }

  public static void checkInitialized(Object component) {
    MeasurementContext.checkInitialized(component);
  }
}
