// Stand-in for merged FIAM factories (7 providers): 1 MetricsLoggerClient, 0 FirebaseInAppMessaging.
package wiring;

import deps.Provider;

public final class AggregateFactory implements Provider {
  public final Provider[] inputs;
  public final int kind;

  public AggregateFactory(Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, Provider p5,
      Provider p6, int kind) {
    this.inputs = new Provider[] {p0, p1, p2, p3, p4, p5, p6};
    this.kind = kind;
  }

  @Override
  public Object get() {
    // This always throws, where FIAM's factories build and return the object.
    throw new UnsupportedOperationException(kind == 1
        ? "FIAM MetricsLoggerClient needs Firebase" : "FirebaseInAppMessaging needs Firebase");
  }
}
