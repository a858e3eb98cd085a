// Stand-in for FIAM's AnalyticsEventsModule (no state).
package session;

public class SessionModule {
}
