// Stand-in for Firebase components' LazySet: holds providers until get() first resolves them into values.
package components;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import inject.ValueProvider;

/**
 * Unlike Firebase's LazySet, there is no add(provider), so the providers are fixed once
 * constructed.
 */
public class ProviderBackedSet implements ValueProvider {
  public volatile Set providers;
  public volatile Set values;

  public ProviderBackedSet(Collection<ValueProvider> providers) {
    this.providers = Collections.newSetFromMap(new ConcurrentHashMap<>());
    this.providers.addAll(providers);
  }

  @Override public Object get() {
    if (values == null) {
      synchronized (this) {
        if (values == null) {
          Set resolved = Collections.newSetFromMap(new ConcurrentHashMap<>());
          for (Object provider : providers) {
            resolved.add(((ValueProvider) provider).get());
          }
          values = resolved;
          providers = null;
        }
      }
    }
    return Collections.unmodifiableSet(values);
  }
}
