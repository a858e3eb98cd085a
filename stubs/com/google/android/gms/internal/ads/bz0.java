// Stand-in for the ads SDK's overlay (LMD) event under its shrunk name: event code a and id b.
package com.google.android.gms.internal.ads;

public final class bz0 {
  public final int a;
  public final String b;

  public bz0(int code, String id) {
    this.a = code;
    this.b = id;
  }
}
