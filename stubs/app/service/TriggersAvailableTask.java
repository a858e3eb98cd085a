// Stand-in for play-services-measurement's Runnable posted on TRIGGERS_AVAILABLE; this stand-in has no Privacy Sandbox trigger API, so it takes the library's not-eligible path.
package app.service;

public final class TriggersAvailableTask implements Runnable {
  public final MeasurementContext measurement;

  public TriggersAvailableTask(MeasurementContext measurement) {
    this.measurement = measurement;
  }

  @Override
  public void run() {
    MeasurementContext.checkInitialized(measurement.eventLog);
    measurement.eventLog.errorLog.log("registerTrigger called but app not eligible");
  }
}
