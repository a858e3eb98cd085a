// Stand-in for FIAM's AnalyticsEventsModule factories: 1 AnalyticsEventsManager(connector), 0 its events flowable.
package factories;

import core.LifecycleTracker;
import deps.Provider;
import launch.LaunchTracker;
import session.SessionModule;

public final class LinkedFactory implements Provider {
  public final SessionModule module;
  public final Provider input;
  public final int kind;

  public LinkedFactory(SessionModule module, Provider input, int kind) {
    this.module = module;
    this.input = input;
    this.kind = kind;
  }

  @Override
  public Object get() {
    if (kind == 1) {
      return new LifecycleTracker((LaunchTracker) input.get());
    }
    // Kind 0 throws; the real factory returns the analytics events Flowable.
    throw new UnsupportedOperationException("FIAM analytics events flowable needs RxJava");
  }
}
