/*
 * Base service that builds its ComponentManager lazily with double-checked locking. On the first
 * onCreate it fills the VpnStatisticsService connection manager and preferences from the
 * application component, then runs the platform onCreate.
 */
package app.vpn;

import android.app.Service;

import com.ixnoza.sparkvpn.CrossCutting.ViewDataPrefs;
import com.ixnoza.sparkvpn.Services.CoreServices.VpnStatisticsService;

import components.ComponentManager;


public abstract class VpnServiceBase extends Service implements tc.b_2 {
  /**
   * volatile lets the unlocked null check in b() see a fully built manager published by another
   * thread.
   */
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

   @Override
   public final Object b() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.get();
  }

  @Override
  public void onCreate() {
     // The flag makes injection happen once, even if onCreate runs again on the same instance.
     if (!injected) {
       injected = true;
       // Inject the service's dependencies once, before the base onCreate()
       VpnStatisticsService_GeneratedInjector injector = (VpnStatisticsService_GeneratedInjector) b();
       // The cast requires every subclass to be a VpnStatisticsService.
       VpnStatisticsService service = (VpnStatisticsService) this;
       ib.g_2 appComponent = ((ib.d_2) injector).a;
       service.connectionManager = (VpnConnectionManager) appComponent.vpnConnectionManagerProvider.get();
       service.prefs = (ViewDataPrefs) appComponent.stateStoreProvider.get();
     }
     super.onCreate();
  }
}
