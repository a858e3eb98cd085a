// Stand-in for merged FIAM module factories: 0 Application, 1 service host, 2 API-key headers, 3 SystemClock.
package factories;

import appinfo.AppInfo;
import checks.NullChecks;
import deps.Provider;

public final class SwitchingFactory implements Provider {
  public final int kind;
  public final Object module;

  public SwitchingFactory(int kind, Object module) {
    this.kind = kind;
    this.module = module;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0: return NullChecks.requireProvided(((ApplicationHolder) module).application);
      case 1: return "firebaseinappmessaging.googleapis.com";
      // Throws; the real factory builds API-key metadata headers from the FirebaseApp.
      case 2: throw new UnsupportedOperationException("FIAM API-key headers need a FirebaseApp");
      default: return new AppInfo();
    }
  }
}
