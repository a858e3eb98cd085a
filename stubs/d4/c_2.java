// Stand-in for Crashlytics' Logger under its shrunk name: the shared logger E and its error log c(message, throwable).
package d4;

import android.util.Log;

public final class c_2 {
  public static final c_2 E = new c_2("FirebaseCrashlytics");

  public final String tag;

  public c_2(String tag) {
    this.tag = tag;
  }

  /** e(message, throwable) */
  public void c(String message, Throwable throwable) {
    Log.e(tag, message, throwable);
  }
}
