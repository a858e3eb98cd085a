/*
 * Coordinates VPN connections: it starts the statistics service, builds one engine per config
 * through VpnFactory, and answers status queries from the service held in a soft reference. When
 * no service is held, queries fall back to disconnected, false or null. connect, disconnect and
 * disconnectOnError run under VpnStatisticsService.stateLock, while the query methods synchronize
 * on this manager. updateStatus accepts only reports for the latest connected config, records the
 * status, and forwards events to listeners until that config reaches an end state. After that
 * point, repeated reports for the same config are dropped.
 */
package app.vpn;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import analytics.Analytics;

import app.ui.ConnectionCallback;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.CrossCutting.ViewDataPrefs;
import com.ixnoza.sparkvpn.Services.CoreServices.VpnStatisticsService;
import com.v2ray.ang.util.MessageUtil;

import app.common.ConnectionStatus;

import compat.ReceiverCompat;

import app.config.ServerConfig;

import engine.EngineBase;

import factory.VpnFactory;

import app.compat.AppBroadcastReceiver;
import app.compat.TaskDispatcher;

import helper.VpnHelper;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import launch.ServiceStarter;

import util.AppUtils;

import app.event.VpnEvent;
import app.event.VpnEventListener;

import vpncore.StatisticsListener;
import vpncore.VpnEngine;

import work.CacheCleaner;

public final class VpnConnectionManager extends EngineBase {
    public static final AtomicInteger instanceCount = new AtomicInteger(0);
    public final Context context;
    public EngineBase engine;
    public ServerConfig currentConfig;
    public ConnectionStatus status = ConnectionStatus.DISCONNECTED;
    /**
     * Cleared by disconnect once the engine has been told to stop.
     */
    public String pendingAction = null;
    public Analytics analytics;
    public final VpnHelper vpnHelper;


    /**
     * Passed to VpnFactory for every engine, so engines report back through this manager.
     */
    public final ConnectionCallback statusCallback = new ConnectionCallback(1, this);

    public SoftReference<VpnStatisticsService> serviceRef;

    /**
     * Registered in the constructor and unregistered only in finalize.
     */
    public final AppBroadcastReceiver vpnStatusReceiver = new AppBroadcastReceiver(12, this);

    public VpnConnectionManager(Context pApplication) {
        context = pApplication;
        vpnHelper = VpnHelper.getInstance(pApplication);

        // On API 33 and later the receiver is registered through ReceiverCompat; older versions
        // call registerReceiver directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.register(pApplication, vpnStatusReceiver, new IntentFilter("com.ixnoza.sparkvpn_com.v2ray.ang.action.activity"));
        } else {
            pApplication.registerReceiver(vpnStatusReceiver, new IntentFilter("com.ixnoza.sparkvpn_com.v2ray.ang.action.activity"));
        }

        // Looks up the application component to obtain the analytics object passed to VpnFactory
        // on each connect.
        ib.g_2 component = (ib.g_2) yc.a_2.q(pApplication, ib.g_2.class);
        analytics = component.analytics();

        ViewDataPrefs stateStore = (ViewDataPrefs) component.stateStoreProvider.get();
    }

    public final void disconnect() {
        // Holding stateLock keeps disconnect from interleaving with connect or disconnectOnError.
        synchronized (VpnStatisticsService.stateLock) {
            try {
                CacheCleaner.clearCache(context);
                // clearConfig(null) resets currentConfig only when it is already null, so here it
                // mainly passes null to the service's updateConfigReferences.
                clearConfig(null);
                // No engine before the first connect, or after the factory had none.
                if (engine != null)
                    ((VpnEngine) engine).disconnect();
                pendingAction = null;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // The receiver stays registered until the garbage collector finalizes this manager.
        context.unregisterReceiver(vpnStatusReceiver);
        super.finalize();
    }

    public final Long getConnectedTime() {
        // isServiceBound(true) may start the service but still answers from the state before that
        // start, so the first call returns null.
        if (isServiceBound(true)) {
            VpnStatisticsService service = serviceRef.get();
            // A disconnected service has its start time cleared and both timers cancelled, so the
            // caller gets null.
            if (service.connectionState == ConnectionStatus.DISCONNECTED) {
                service.connectedSince = null;
                if (service.fallbackTimer != null)
                    service.fallbackTimer.cancel();
                if (service.primaryTimer != null)
                    service.primaryTimer.cancel();
            }
            return service.connectedSince;
        }
        return null;
    }

    public final synchronized ServerConfig getLatestConfig() {
        if (isServiceBound(true)) {
            return serviceRef.get().getLastConnectedConfig();
        }
        return null;
    }

    public final synchronized ConnectionStatus getStatus() {
        if (isServiceBound(true)) {
            return serviceRef.get().getConnectionState();
        }
        return ConnectionStatus.DISCONNECTED;
    }

    /**
     * The service picks the state for the given types; when unbound the answer is DISCONNECTED
     * regardless of the types.
     */
    public final synchronized ConnectionStatus getStatusFor(int... pAppVpnTypes) {
        if (isServiceBound(true)) {
            return serviceRef.get().getStateForTypes(pAppVpnTypes);
        }
        return ConnectionStatus.DISCONNECTED;
    }

    public final boolean isRunning() {
        if (isServiceBound(true)) {
            return serviceRef.get().isConnected();
        }
        return false;
    }

    /**
     * Every type is checked against the same last connected config, and the first type that
     * matches decides. For example, with types (1, 3) and a config of kind 3, type 1 fails, type 3
     * matches, and the result is isConnected(). An empty array gives false.
     */
    public final boolean isActiveFor(int... pTypes) {
        boolean bound = isServiceBound(true);
        boolean res = false;
        if (bound) {
            VpnStatisticsService service = serviceRef.get();
            synchronized (service) {
                for (int forType : pTypes) {
                    ServerConfig cfg = service.lastConnectedConfig;
                    if (cfg != null && cfg.isKind(forType)) {
                        res = service.isConnected();
                        break;
                    }
                }
                return res;
            }
        }
        return false;
    }

    /**
     * Follows the same matching rule as isActiveFor but reports service.isActive() instead of
     * isConnected().
     */
    public final boolean isHealthyFor(int... pTypes) {
        boolean bound = isServiceBound(true);
        boolean res = false;
        if (bound) {
            VpnStatisticsService service = serviceRef.get();
            synchronized (service) {
                for (int forType : pTypes) {
                    ServerConfig cfg = service.lastConnectedConfig;
                    if (cfg != null && cfg.isKind(forType)) {
                        res = service.isActive();
                        break;
                    }
                }
                return res;
            }
        }
        return false;
    }

    public final boolean isServiceBound(boolean callEnsure) {
        // Computed before ensureServiceStarted, so the result never reflects a start made by this
        // call.
        final boolean res = serviceRef != null && serviceRef.get() != null;
        if (callEnsure) {
            ensureServiceStarted();
        }
        return res;
    }

    public final synchronized void notifyListeners(VpnEvent event) {

        // Iterating over a copy lets listeners be added or removed while events are delivered.
        for (VpnEventListener listener : new ArrayList<VpnEventListener>(listeners)) {
            // Events of type 4 skip the filters below and are delivered to every entry.
            if (event.type != 4) {
                // Statistics listeners only hear about configs that are not of kind 2
                if (listener instanceof StatisticsListener) {
                    ServerConfig cfg = event.config;
                    if (cfg != null && !cfg.isKind(2)) {
                        listener.onEvent(event);
                    }
                    continue;
                }
                if (listener == null) {
                    continue;
                }
            }
            listener.onEvent(event);
        }
    }

    /**
     * Both the service and this manager compare by identity; currentConfig is cleared only when it
     * is the exact object passed.
     */
    public final synchronized void clearConfig(ServerConfig configToClear) {
        if (isServiceBound(true)) {
            serviceRef.get().updateConfigReferences(configToClear);
        }
        if (configToClear == this.currentConfig) {
            currentConfig = null;
        }
    }

    public final boolean connect(ServerConfig pServerConfig) {
        // Under stateLock, the service is started and the config's end-state mark is cleared so
        // its updates are forwarded again. A new engine is then built and stored even when the
        // factory returns null, so a later disconnect finds no engine.
        synchronized (VpnStatisticsService.stateLock) {
            ensureServiceStarted();
            clearConfig(pServerConfig);
            VpnEngine vpnEngine = VpnFactory.create(context, analytics, pServerConfig, statusCallback);
            engine = (EngineBase) vpnEngine;

            if (vpnEngine != null) {

                // startService returns before the service is created, so on a first connect
                // serviceRef may still be empty here.
                vpnEngine.attach(serviceRef);

                vpnHelper.statsCollector.flush();

                // Sends a measure-cancel message with an empty payload to the test service before
                // the VPN starts.
                MessageUtil.INSTANCE.sendMsg2TestService(vpnHelper.context, com.v2ray.ang.AppConfig.MSG_MEASURE_CONFIG_CANCEL, "");

                TaskDispatcher task = new TaskDispatcher(this, 20, pServerConfig);
                // The follow-up task runs after the AppConfig.DelayBeforeStartVpn delay, not
                // immediately.
                AppUtils.scheduleTask(AppConfig.DelayBeforeStartVpn, task);

                // True means only that an engine was built and its start was scheduled, not that
                // the tunnel is up.
                return true;
            }
            return false;
        }
    }

    public final void ensureServiceStarted() {
        if (serviceRef == null || serviceRef.get() == null) {
            // From API 26 the service is started as a foreground service; older versions use a
            // plain startService.
            if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                ServiceStarter.startForeground(context, new Intent(context.getApplicationContext(), VpnStatisticsService.class));
            } else {
                context.startService(new Intent(context.getApplicationContext(), VpnStatisticsService.class));
            }
        }
    }


    /**
     * Disconnects when the latest connected config is of any listed kind. The state lock is taken
     * before this monitor, in the same order as connect and disconnect.
     */
    public final void disconnectOnError(int... pTypes) {
        synchronized (VpnStatisticsService.stateLock) {
            // Each matching type triggers its own disconnect call. For example, types (1, 1) on a
            // kind-1 config disconnect twice unless the latest config changes in between.
            for (int forType : pTypes) {
                if ((getLatestConfig() != null && getLatestConfig().isKind(forType))) {
                    disconnect();
                }
            }
        }
    }

    public final void updateStatus(ConnectionStatus state, ServerConfig cfg) {
        // The random id ties together the formatted messages of one status update.
        final UUID uuid = UUID.randomUUID();

        String.format("updateAppVpnStatus[id=%s]: config: %s - received-status: %s :: status-property(class-level): %s [CURRENT]",
                uuid, System.identityHashCode(cfg), state.name(), this.status.name());

        // Reports for any config other than the latest connected one, compared by identity, are
        // dropped.
        if (getLatestConfig() != cfg) {
            String.format("updateAppVpnStatus[id=%s]: config: %s - received-status: %s :: Ignore notifying listener - Cause config is differ from LatestConnectedConfig: %s",
                    uuid, System.identityHashCode(cfg), state.name(), System.identityHashCode(getLatestConfig()));
            return;
        }
        // STATISTICS_RECEIVED leaves status unchanged and notifies nobody; FAILED_TO_CONNECT is
        // stored as DISCONNECTED.
        if (state != ConnectionStatus.STATISTICS_RECEIVED) {
            this.status = state == ConnectionStatus.FAILED_TO_CONNECT ? ConnectionStatus.DISCONNECTED : state == ConnectionStatus.STATISTICS_RECEIVED ? ConnectionStatus.MISC : state;
            String.format("updateAppVpnStatus[id=%s]: config: %s - received-status: %s :: status-property(class-level): %s [UPDATE]",
                    uuid, System.identityHashCode(cfg), state.name(), this.status.name());

            // currentConfig marks the config that last reached an end state. For example,
            // CONNECTING, CONNECTED and DISCONNECTED for one config are all forwarded, but a
            // second DISCONNECTED is dropped until connect clears the mark.
            if (cfg != currentConfig) {
                String.format("updateAppVpnStatus[id=%s]: config: %s - received-status: %s :: notifying listener with received status",
                        uuid, System.identityHashCode(cfg), state.name());
                if (state == ConnectionStatus.DISCONNECTED || state == ConnectionStatus.FAILED_TO_CONNECT) {
                    String.format("Config Reached To End State: config: %s - received-status: %s",
                            System.identityHashCode(cfg), state.name());
                    currentConfig = cfg;
                }
                notifyListeners(new VpnEvent(1, state, cfg, null));
            } else {
                String.format("updateAppVpnStatus[id=%s]: config: %s - received-status: %s :: Ignore notifying listener - Cause: the config was reached to end state already.",
                        uuid, System.identityHashCode(cfg), state.name());
            }
        }
    }
}
