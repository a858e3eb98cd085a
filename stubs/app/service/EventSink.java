// Stand-in for play-services-measurement's internal event front end as DispatchAdapter's session code calls it (needs the service: left to the host).
package app.service;

import android.os.Bundle;

public abstract class EventSink {
  /** Sets user property name to value for origin, as of timestamp. */
  public abstract void N(String origin, String name, Object value, long timestamp);

  /** Logs event name with params for origin, as of timestamp. */
  public abstract void F(long timestamp, Bundle params, String origin, String name);
}
