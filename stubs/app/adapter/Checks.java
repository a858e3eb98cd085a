// Stand-in for a shrinker-merged helper class: datatransport's Logging tag helper (logTag prefixes "TRuntime."; below
// API 24 the tag is cut to 23 chars) and a Preconditions checkNotNull.
package app.adapter;

import android.os.Build;

public final class Checks {
  private Checks() {
  }

  public static String logTag(String tag) {
    String full = "TRuntime." + tag;
    if (Build.VERSION.SDK_INT < 24 && full.length() > 23) {
      return full.substring(0, 23);
    }
    return full;
  }

  public static <T> T checkNotNull(T value) {
    if (value == null) {
      throw new NullPointerException();
    }
    return value;
  }
}
