// Stand-in for the ads SDK's trace reporter under its shrunk name: a(span) queues a finished span, g() flushes the queue.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class ov0 {
  public final List<kv0> pending = new ArrayList<>();
  public final List<kv0> flushed = new ArrayList<>();

  public synchronized void a(kv0 span) {
    pending.add(span);
  }

  public synchronized void g() {
    flushed.addAll(pending);
    pending.clear();
  }
}
