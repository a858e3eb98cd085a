// Stand-in for Dagger's DoubleCheck: wraps a provider so get() creates the value once, thread-safely, then returns it.
package providers;

import deps.Provider;

public final class CachingProvider implements Provider {
  private static final Object UNSET = new Object();
  private volatile Provider delegate;
  private volatile Object instance = UNSET;

  private CachingProvider(Provider delegate) {
    this.delegate = delegate;
  }

  public static Provider wrap(Provider delegate) {
    if (delegate == null) {
      throw new NullPointerException("delegate");
    }
    return delegate instanceof CachingProvider ? delegate : new CachingProvider(delegate);
  }

  @Override
  public Object get() {
    Object result = instance;
    if (result == UNSET) {
      synchronized (this) {
        result = instance;
        if (result == UNSET) {
          // Unlike DoubleCheck, which throws when get() re-enters during creation and returns a
          // different value, this stub does not check for re-entry.
          result = delegate.get();
          instance = result;
          delegate = null;
        }
      }
    }
    return result;
  }
}
