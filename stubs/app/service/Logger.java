// Stand-in for play-services-measurement's logger: verbose, warning and error channels (several field names point at the same channel).
package app.service;

import android.util.Log;

public class Logger {
  public final LogChannel verbose = new LogChannel(Log.VERBOSE);
  public final LogChannel warning = new LogChannel(Log.WARN);
  public final LogChannel error = new LogChannel(Log.ERROR);
  /** The same channels under the names AppBroadcastReceiver and DispatchAdapter use. */
  public final LogChannel verboseLog = verbose;
  public final LogChannel errorLog = error;
  public final LogChannel G = verbose;

  /** Null stays null. */
  public static SafeId safeId(String appId) {
    return appId == null ? null : new SafeId(appId);
  }
}
