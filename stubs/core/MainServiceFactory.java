// Stand-in for FIAM's InAppMessageStreamManager factory (15 providers).
package core;

import deps.Provider;

public final class MainServiceFactory implements Provider {
  public final Provider[] inputs;

  public MainServiceFactory(Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, Provider p5,
      Provider p6, Provider p7, Provider p8, Provider p9, Provider p10, Provider p11, Provider p12,
      Provider p13, Provider p14) {
    this.inputs = new Provider[] {p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14};
  }

  @Override
  public Object get() {
    // FIAM's factory returns a new InAppMessageStreamManager; this one always throws.
    throw new UnsupportedOperationException("FIAM InAppMessageStreamManager needs the Firebase backend");
  }
}
