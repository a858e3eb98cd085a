// Stand-in for FIAM's AppMeasurementModule: holds the AnalyticsConnector and the Firebase events Subscriber.
package factories;

import launch.LaunchTracker;
import settings.ConfigStore;

public class StartupModule {
  public final LaunchTracker analyticsConnector;
  public final ConfigStore subscriber;

  public StartupModule(LaunchTracker analyticsConnector, ConfigStore subscriber) {
    this.analyticsConnector = analyticsConnector;
    this.subscriber = subscriber;
  }
}
