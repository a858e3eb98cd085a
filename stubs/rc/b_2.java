// Stand-in for Hilt's ActivityComponentManager under its shrunk name: b() gives the activity's component, made
// once by the application's component.
package rc;

import android.app.Activity;

public final class b_2 implements tc.b_2 {
  private final Activity activity;
  private volatile Object component;

  public b_2(Activity activity) {
    this.activity = activity;
  }

  @Override public Object b() {
    if (component == null) {
      synchronized (this) {
        if (component == null) {
          // A non-Hilt application gives ClassCastException here, where Hilt throws
          // IllegalStateException.
          component = ((tc.b_2) ((tc.b_2) activity.getApplication()).b()).b();
        }
      }
    }
    return component;
  }
}
