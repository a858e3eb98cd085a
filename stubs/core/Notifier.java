// Stand-in for FIAM's ProviderInstaller (installs the security provider for the application).
package core;

import android.app.Application;

public class Notifier {
  public final Application application;

  public Notifier(Application application) {
    this.application = application;
  }
}
