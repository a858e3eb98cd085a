// Stand-in: the measurement flag table under the name AppBroadcastReceiver uses (same as Flags).
package app.service;

public class MeasurementFlags extends Flags {
  protected MeasurementFlags() {}
}
