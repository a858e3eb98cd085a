// Stand-in for the Google Mobile Ads SDK's client logger under its shrunk name: d debug, f error, i and j warning.
package o5;

import android.util.Log;

public final class g0_2 {
  private static final String TAG = "Ads";

  private g0_2() {
  }

  public static void d(String message) {
    Log.d(TAG, message);
  }

  public static void f(String message, Throwable error) {
    Log.e(TAG, message, error);
  }

  public static void i(String message, Throwable error) {
    Log.w(TAG, message, error);
  }

  public static void j(String message, Throwable error) {
    Log.w(TAG, message, error);
  }
}
