// Stand-in for merged FIAM factories: 0 GrpcClient(stub), 1 ImpressionStorageClient(storage), 2 ProviderInstaller(application).
package core;

import android.app.Application;
import deps.Provider;

public final class WrappingFactory implements Provider {
  public final Provider input;
  public final int kind;

  public WrappingFactory(Provider input, int kind) {
    this.input = input;
    this.kind = kind;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 1: return new Transport(input.get());
      case 2: return new Notifier((Application) input.get());
      // Kind 0 and any unknown kind throw, where FIAM's GrpcClient factory returns a client.
      default: throw new UnsupportedOperationException("FIAM GrpcClient needs io.grpc");
    }
  }
}
