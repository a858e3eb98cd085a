// Stand-in for merged FIAM factories: 1 gRPC serving stub (channel, headers), 0 DataCollectionHelper.
package factories;

import deps.Provider;

public final class CombinedFactory implements Provider {
  public final Object module;
  public final Provider first;
  public final Provider second;
  public final int kind;

  public CombinedFactory(Object module, Provider first, Provider second, int kind) {
    this.module = module;
    this.first = first;
    this.second = second;
    this.kind = kind;
  }

  @Override
  public Object get() {
    // Both kinds throw; the real factories build the stub and the helper.
    throw new UnsupportedOperationException(kind == 1
        ? "FIAM gRPC stub needs io.grpc" : "FIAM DataCollectionHelper needs a FirebaseApp");
  }
}
