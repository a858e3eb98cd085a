// Stand-in for the ads SDK's shared executors under their shrunk name; b is a background thread pool.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class xs {
  private xs() {
  }

  /** A single background thread (MobileAds' background initialization among others). */
  public static final Executor a = Executors.newSingleThreadExecutor(r -> {
    Thread thread = new Thread(r, "AdBackground");
    thread.setDaemon(true);
    return thread;
  });

  public static final Executor b = Executors.newCachedThreadPool(r -> {
    Thread thread = new Thread(r, "AdWorker");
    thread.setDaemon(true);
    return thread;
  });
}
