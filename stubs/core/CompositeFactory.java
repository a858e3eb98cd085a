// Stand-in for FIAM's DisplayCallbacksFactory factory (8 providers).
package core;

import deps.Provider;

public final class CompositeFactory implements Provider {
  public final Provider[] inputs;

  public CompositeFactory(Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, Provider p5,
      Provider p6, Provider p7) {
    this.inputs = new Provider[] {p0, p1, p2, p3, p4, p5, p6, p7};
  }

  @Override
  public Object get() {
    // FIAM's factory returns a new DisplayCallbacksFactory; this one always throws.
    throw new UnsupportedOperationException("FIAM DisplayCallbacksFactory needs the Firebase backend");
  }
}
