// Stand-in for FIAM's CampaignCacheClient (proto storage, application, clock).
package core;

import android.app.Application;

public class EventSource {
  public final Object storage;
  public final Application application;
  public final Object clock;

  public EventSource(Object storage, Application application, Object clock) {
    this.storage = storage;
    this.application = application;
    this.clock = clock;
  }
}
