// Stand-in for merged FIAM factories: 4 gRPC channel, 3 foreground flowable, 2 DeveloperListenerManager, 1 TestDeviceHelper; (P, P) RateLimiterClient.
package core;

import deps.Provider;
import java.util.concurrent.Executor;

public final class PairFactory implements Provider {
  public final Object module;
  public final Provider first;
  public final Provider second;
  public final int kind;

  public PairFactory(Object module, Provider first, int kind) {
    this.module = module;
    this.first = first;
    this.second = null;
    this.kind = kind;
  }

  /** RateLimiterClient from its proto storage and clock providers. */
  public PairFactory(Provider storage, Provider clock) {
    this.module = null;
    this.first = storage;
    this.second = clock;
    this.kind = 0;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0: return new StateDestinationMap(first.get(), second.get());
      case 2: return new Host((Executor) first.get());
      // Kinds 3 and 4, and every kind but 0 and 2, throw here, where FIAM's factories return the
      // object.
      case 3: throw new UnsupportedOperationException("FIAM foreground flowable needs RxJava");
      case 4: throw new UnsupportedOperationException("FIAM gRPC channel needs io.grpc");
      default: throw new UnsupportedOperationException("FIAM TestDeviceHelper needs a FirebaseApp");
    }
  }
}
