// Stand-in for Firebase Crashlytics under its shrunk name (getInstance is a, recordException b): logs each non-fatal.
package y8;

import android.util.Log;

/**
 * Only writes each throwable to Logcat; real Crashlytics recordException instead queues a
 * non-fatal report for upload.
 */
public final class c_2 {
  private static final c_2 INSTANCE = new c_2();

  public static c_2 a() {
    return INSTANCE;
  }

  public void b(Throwable throwable) {
    Log.e("Crashlytics", "Non-fatal exception", throwable);
  }
}
