package app.vpn;

import android.app.Service;

import com.ixnoza.sparkvpn.CrossCutting.ViewDataPrefs;
import com.ixnoza.sparkvpn.Services.CoreServices.VpnStatisticsService;

import components.ComponentManager;

import di.AppComponent;
import di.ServiceComponent;

import generated.GeneratedComponentOwner;

/**
 * Builds the component lazily and injects fields into the service before the platform's onCreate
 * runs.
 */
public abstract class VpnServiceBase extends Service implements GeneratedComponentOwner {
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

   @Override
   public final Object getComponent() {
    // Double-checked creation. The volatile field lets readers outside the lock see a fully built
    // manager.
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
     // The flag makes injection happen once per instance. The cast means only VpnStatisticsService
     // can extend this class.
     if (!injected) {
       injected = true;
       // Inject the service's dependencies once, before the base onCreate()
       VpnStatisticsService_GeneratedInjector injector = (VpnStatisticsService_GeneratedInjector) getComponent();
       VpnStatisticsService service = (VpnStatisticsService) this;
       AppComponent appComponent = ((ServiceComponent) injector).appComponent;
       service.connectionManager = (VpnConnectionManager) appComponent.connectionManagerProvider.get();
       service.stateStore = (ViewDataPrefs) appComponent.stateStoreProvider.get();
     }
     super.onCreate();
  }
}
