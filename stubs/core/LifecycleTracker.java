// Stand-in for FIAM's AnalyticsEventsManager (built on the AnalyticsConnector).
package core;

import launch.LaunchTracker;

public class LifecycleTracker {
  public final LaunchTracker analyticsConnector;

  public LifecycleTracker(LaunchTracker analyticsConnector) {
    this.analyticsConnector = analyticsConnector;
  }
}
