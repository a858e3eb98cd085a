// Stand-in for the shrunk Phenotype class holding the process-wide flag-invalidation counter (CounterTask bumps it).
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicInteger;

public final class s4_2 {
  public static final AtomicInteger j = new AtomicInteger();

  private s4_2() {}
}
