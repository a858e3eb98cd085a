// Stand-in for FIAM's ApiClientModule.providesApiClient factory (gRPC client, application, provider installer).
package factories;

import deps.Provider;

public final class AppModuleFactory implements Provider {
  public final AppModule module;
  public final Provider grpcClient;
  public final Provider application;
  public final Provider providerInstaller;

  public AppModuleFactory(AppModule module, Provider grpcClient, Provider application, Provider providerInstaller) {
    this.module = module;
    this.grpcClient = grpcClient;
    this.application = application;
    this.providerInstaller = providerInstaller;
  }

  @Override
  public Object get() {
    // Always throws here; the real factory builds the ApiClient from these providers.
    throw new UnsupportedOperationException("FIAM ApiClient needs the Firebase backend");
  }
}
