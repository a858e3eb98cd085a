// Stand-in: the measurement logger under the name AppBroadcastReceiver uses (same as Logger).
package app.service;

public class EventLog extends Logger {
}
