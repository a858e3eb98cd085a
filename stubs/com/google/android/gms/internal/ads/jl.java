// Stand-in for an ads SDK Runnable under its shrunk name, queued on an executor with an owner, a kind and a context.
// The SDK initialisation it starts needs the real SDK, so run() does no work here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class jl implements Runnable {
  public final Object owner;
  public final int kind;
  public final Context context;

  public jl(Object owner, int kind, Context context) {
    this.owner = owner;
    this.kind = kind;
    this.context = context;
  }

  @Override public void run() {
  }
}
