// Stand-in for Firebase's AnalyticsConnector interface as FIAM's graph passes it around.
package launch;

public interface LaunchTracker {
}
