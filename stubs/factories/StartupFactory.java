// Stand-in for FIAM's AppMeasurementModule factories: 0 AnalyticsConnector, 1 Subscriber.
package factories;

import checks.NullChecks;
import deps.Provider;

public final class StartupFactory implements Provider {
  public final StartupModule module;
  public final int kind;

  public StartupFactory(StartupModule module, int kind) {
    this.module = module;
    this.kind = kind;
  }

  @Override
  public Object get() {
    return NullChecks.requireProvided(kind == 0 ? module.analyticsConnector : module.subscriber);
  }
}
