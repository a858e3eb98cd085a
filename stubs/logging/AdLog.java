// Stand-in for the ads SDK's client logger: debug and error lines under the "Ads" tag.
package logging;

import android.util.Log;

public final class AdLog {
  private static final String TAG = "Ads";

  private AdLog() {}

  public static void debug(String message) {
    Log.d(TAG, message);
  }

  public static void error(String message, Throwable t) {
    Log.e(TAG, message, t);
  }
}
