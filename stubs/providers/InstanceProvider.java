// Stand-in for Dagger's InstanceFactory: a provider that always returns the instance it was given.
package providers;

import deps.Provider;

public final class InstanceProvider implements Provider {
  private final Object instance;

  public InstanceProvider(Object instance) {
    // Dagger's InstanceFactory.create rejects a null instance; this stub stores null as given.
    this.instance = instance;
  }

  @Override
  public Object get() {
    return instance;
  }
}
