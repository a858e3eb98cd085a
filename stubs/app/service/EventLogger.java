// Stand-in for play-services-measurement's internal event-logging callback (app id, event name, params).
package app.service;

import android.os.Bundle;

public interface EventLogger {
  void logEvent(String appId, String name, Bundle params);
}
