// Stand-in for an ads SDK static (shrunk name ya1) whose value one merged role keeps as its holder; its type is unknown.
package com.google.android.gms.internal.ads;

public final class ya1 {
  private ya1() {
  }

  public static final Object b = new Object();
}
