// Stand-in for an ads SDK class under its shrunk name, made from a context and a cy; it is an st1.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ul1 implements st1 {
  public final Context context;
  public final cy config;

  public ul1(Context context, cy config) {
    this.context = context;
    this.config = config;
  }
}
