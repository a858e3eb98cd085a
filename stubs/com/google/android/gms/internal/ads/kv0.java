// Stand-in for the ads SDK's trace span under its shrunk name: records success (d0) or the error (f0);
// j() tells whether the span is recorded at all.
package com.google.android.gms.internal.ads;

public class kv0 {
  public final boolean recorded;
  public boolean success;
  public Throwable error;

  public kv0(boolean recorded) {
    this.recorded = recorded;
  }

  public void d0(boolean success) {
    this.success = success;
  }

  public void f0(Throwable error) {
    this.error = error;
  }

  public boolean j() {
    return recorded;
  }
}
