// Stand-in for a shrunk measurement feature-flag holder: u supplies its single r8_2 values object.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class s8_2 {
  private static final r8_2 VALUES = new r8_2();
  public static final Supplier<r8_2> u = () -> VALUES;

  private s8_2() {}
}
