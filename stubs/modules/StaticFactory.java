// Stand-in for a FIAM Dagger factory without inputs (its binding is not identified; AppComponent only wraps it).
package modules;

import deps.Provider;

/**
 * Unlike a real Dagger factory, get always throws instead of providing an instance.
 */
public final class StaticFactory implements Provider {
  public static final StaticFactory INSTANCE = new StaticFactory();

  private StaticFactory() {}

  @Override
  public Object get() {
    throw new UnsupportedOperationException("FIAM binding not modelled by this stand-in");
  }
}
