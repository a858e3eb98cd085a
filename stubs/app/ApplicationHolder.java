// Stand-in for FIAM display's ApplicationModule: holds the Application it provides.
package app;

import android.app.Application;

public class ApplicationHolder {
  public final Application application;

  public ApplicationHolder(Application application) {
    this.application = application;
  }
}
