// Stand-in for the ads SDK's client logger: warn writes a warning under the "Ads" tag.
package logging;

import android.util.Log;

public final class Logger {
  private Logger() {
  }

  public static void warn(String message) {
    Log.w("Ads", message);
  }
}
