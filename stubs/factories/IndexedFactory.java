// Stand-in for FIAM's ApiClientModule factories: 0 FirebaseApp, 1 FirebaseInstallations, 2 SharedPreferencesUtils.
package factories;

import checks.NullChecks;
import deps.Provider;

public final class IndexedFactory implements Provider {
  public final AppModule module;
  public final int kind;

  public IndexedFactory(AppModule module, int kind) {
    this.module = module;
    this.kind = kind;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0: return NullChecks.requireProvided(module.firebaseApp);
      case 1: return NullChecks.requireProvided(module.installations);
      // Kind 2 throws; the real factory returns SharedPreferencesUtils built on the FirebaseApp.
      default: throw new UnsupportedOperationException("FIAM SharedPreferencesUtils needs a FirebaseApp");
    }
  }
}
