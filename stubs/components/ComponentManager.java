// Stand-in for Hilt's ServiceComponentManager: get() gives the service's component, made once by the
// application's component.
package components;

import android.app.Service;

public final class ComponentManager {
  private final Service service;
  private Object component;

  public ComponentManager(Service service) {
    this.service = service;
  }

  public synchronized Object get() {
    if (component == null) {
      component = ((tc.b_2) ((tc.b_2) service.getApplication()).b()).b();
    }
    return component;
  }
}
