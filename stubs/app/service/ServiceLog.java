// Stand-in: the measurement logger under the name NotificationParams uses (same as Logger; an instance fits all three names).
package app.service;

public class ServiceLog extends EventLog {
}
