// Stand-in for a shrunk measurement feature-flag class; a() is the static touch the app's code calls before reading a flag (result unused), so nothing happens.
package com.google.android.gms.internal.measurement;

public final class da_2 {
  private da_2() {}

  public static void a() {
  }
}
