// Stand-in for Google Analytics for Firebase's deferred log-event runnable: on the worker thread it records the event (here in logcat, tag FA).
package menu;

import android.os.Bundle;
import android.util.Log;

public final class DeferredTask implements Runnable {
  public final Object logger;
  public final String appId;
  public final String name;
  public final Bundle params;
  public final int kind;

  public DeferredTask(Object logger, String appId, String name, Bundle params, int kind) {
    this.logger = logger;
    this.appId = appId;
    this.name = name;
    this.params = params;
    this.kind = kind;
  }

  @Override public void run() {
    Log.i("FA", "Logging event: app " + appId + ", " + name + (params == null ? "" : " " + params));
  }
}
