// Stand-in for the shrinker's string helper that the ads SDK's class uc1 carries: joins three strings.
package com.google.android.gms.internal.ads;

public final class uc1 {
  public static StringBuilder j(String a, String b, String c) {
    return new StringBuilder(a).append(b).append(c);
  }
}
