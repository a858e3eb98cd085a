// Stand-in for Play services' Clock under its shrunk name; the session starter only reads it.
package h6;

import android.os.SystemClock;

public class b_2 {
  public long elapsedRealtime() {
    return SystemClock.elapsedRealtime();
  }
}
