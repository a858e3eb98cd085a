// Stand-in for a shrunk class serving as FIAM display's InflaterConfigModule (no state) and, statically, measurement's URL-connection factory getter b().
package com.google.android.gms.internal.measurement;

public class o0_2 {
  private static final o0_2 INSTANCE = new o0_2();

  /** Returns the shared instance; NetworkTask calls it before opening a connection and ignores the result. */
  public static o0_2 b() {
    return INSTANCE;
  }
}
