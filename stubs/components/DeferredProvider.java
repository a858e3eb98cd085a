// Stand-in for Firebase components' OptionalProvider: starts with the EMPTY provider (get() gives null) and a
// handler that does nothing; the provider is set once later.
package components;

import inject.ProviderHandler;
import inject.ValueProvider;

public class DeferredProvider implements ValueProvider {
  public static final ValueProvider EMPTY = () -> null;

  public ProviderHandler handler;
  public volatile ValueProvider delegate;

  public DeferredProvider() {
    this.handler = provider -> { };
    this.delegate = EMPTY;
  }

  @Override public Object get() {
    return delegate.get();
  }
}
