// Stand-in for FIAM core's ApplicationModule: holds the Application it provides.
package factories;

import android.app.Application;

public class ApplicationHolder {
  public final Application application;

  public ApplicationHolder(Application application) {
    this.application = application;
  }
}
