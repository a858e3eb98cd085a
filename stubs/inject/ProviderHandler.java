// Stand-in for Firebase components' Deferred.DeferredHandler: told once the provider is available.
package inject;

public interface ProviderHandler {
  void handle(ValueProvider provider);
}
