// Stand-in for Play services' Preconditions (checkNotEmpty, checkNotNull).
package util;

import android.text.TextUtils;

public final class Checks {
  private Checks() {}

  public static String checkNotEmpty(String value) {
    if (TextUtils.isEmpty(value)) {
      throw new IllegalArgumentException("Given String is empty or null");
    }
    return value;
  }

  public static <T> T checkNotNull(T value) {
    if (value == null) {
      throw new NullPointerException("null reference");
    }
    return value;
  }
}
