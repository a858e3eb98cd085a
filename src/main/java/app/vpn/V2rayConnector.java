/*
 * Manages VPN sessions as a lazily created singleton and relays status events to listeners.
 * connect() stops any current session, records the new server, emits START and marks the matching
 * stored server as selected. It then posts a delayed task and reports the saved config's outbound
 * address. disconnect() copies activeConfig into lastConfig, and dispatchEvent() compares the two
 * to decide whether listeners hear an event.
 */
package app.vpn;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import analytics.Analytics;

import com.google.android.gms.internal.ads.c0_2;
import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.v2ray.ang.util.MmkvManager;
import com.v2ray.ang.util.Utils;

import engine.EngineBase;
import app.compat.AppBroadcastReceiver;
import app.compat.TaskDispatcher;

import app.config.DummyFlag;
import app.config.ServerConfig;
import app.event.VpnEvent;
import app.event.VpnEventListener;
import notification.NotificationHelper;
import compat.ReceiverCompat;
import servers.ServerEntry;
import servers.ServerManager;
import app.common.ConnectionStatus;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import vpncore.VpnEngine;

public final class V2rayConnector extends EngineBase implements VpnEngine {

    public static V2rayConnector instance;
    public final Context appContext;
    public final ServerManager serverRepository;
    public SoftReference listenerRef;
    public final AppBroadcastReceiver statusReceiver = new AppBroadcastReceiver(14, this);
    public ServerConfig activeConfig;
    public ServerConfig lastConfig;

    /**
     * Keeps only the application context. The notification channel is created on Android 8.0 and
     * later, and on Android 13 and later the receiver is registered through ReceiverCompat.
     */
    public V2rayConnector(Context context, Analytics analytics){
        super(1);
        this.appContext = context.getApplicationContext();
        this.serverRepository = ServerManager.getInstance(appContext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            NotificationHelper.createChannel(appContext, "RAY_NG_M_CH_ID", "V2ray Background Service", NotificationManager.IMPORTANCE_NONE, Color.DKGRAY, Notification.VISIBILITY_PRIVATE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            ReceiverCompat.register(this.appContext, statusReceiver, new IntentFilter("com.ixnoza.sparkvpn_com.v2ray.ang.action.activity"));
        else
            this.appContext.registerReceiver(statusReceiver, new IntentFilter("com.ixnoza.sparkvpn_com.v2ray.ang.action.activity"));
    }

        /**
         * Only the first call creates the connector; later calls ignore their arguments.
         */
        public static V2rayConnector getInstance(Context context, Analytics analytics){
            if(instance == null) {
                instance = new V2rayConnector(context, analytics);
            }
            return instance;
		}

    /**
     * If the quotient by AppConfig.MaxParallelProbes is zero or less, a positive downloadTime
     * returns 1 and any other value returns 0.
     */
    public static int scaleDuration(long downloadTime) {
        int scaledDownload = (int) (downloadTime / AppConfig.MaxParallelProbes);
        // Protect against negative or zero values
        if (scaledDownload <= 0) {
            scaledDownload = downloadTime > 0 ? 1 : 0;
        }
        return scaledDownload;
    }

    @Override
    public void attach(SoftReference listener) {
        this.listenerRef = listener;
    }

    @Override
    public void disconnect(){
        lastConfig = activeConfig;
        Utils.INSTANCE.stopVService(appContext);
    }

    @Override
    public c0_2 connect(ServerConfig server){
        c0_2 status = new c0_2();
        // Stop current connection
        disconnect();
        // activeConfig is set before emitState so that START is filtered against the new server,
        // while lastConfig still holds the previous one.
        activeConfig = server;
        emitState(ConnectionStatus.START, server);

        // Mark server as selected
        LinkedHashMap entries = serverRepository.entries;
        boolean selected;
        if (server == null) {
            selected = false;
        } else {
            // Prefers the stored entry keyed by uuid, and falls back to resolveGuid when the uuid
            // is null or unknown.
            ServerEntry entry = server.uuid != null && entries.containsKey(server.uuid) ? (ServerEntry) entries.get(server.uuid) : null;
            String guid = entry != null ? entry.guid : serverRepository.resolveGuid(server);
            selected = MmkvManager.INSTANCE.markServerAsSelected(guid);
        }

        com.v2ray.ang.dto.ServerConfig config = null;
        // selected is true only for a non-null server, so server.uuid is read safely here.
        if (selected && server.uuid != null && entries.containsKey(server.uuid)) {
            ServerEntry entry = (ServerEntry) entries.get(server.uuid);
            if (entry != null)
                config = MmkvManager.INSTANCE.decodeServerConfig(entry.guid);
        }

        // Runs a TaskDispatcher for this server on the main thread 500 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(this, 22, server), 500L);

        if (config != null) {
            try {
                // Any exception leaves an empty string. Without a decoded config, status is
                // returned as constructed.
                status.t = config.getProxyOutbound().getServerAddress();
            } catch (Exception e) {
                status.t = "";
            }
        }

        return status;
    }

    public void emitState(ConnectionStatus ev, ServerConfig server){
        if (ev == ConnectionStatus.STATISTICS_RECEIVED)
            return;
        dispatchEvent(new VpnEvent(1, ev, server, null));
    }

    public void dispatchEvent(VpnEvent ev){
        // Events are dropped while the active server has DummyFlag.FakeFlag and is a different
        // object from the last disconnected one.
        if (this.activeConfig != null && this.activeConfig != this.lastConfig && this.activeConfig.hasAnyFlag(DummyFlag.FakeFlag))
            return;

        // Iterates a snapshot, so changes to listeners made during onEvent do not affect this
        // pass.
        for(Object listener : new ArrayList<>(listeners))
            ((VpnEventListener) listener).onEvent(ev);
    }

    @Override
    public void finalize() throws Throwable {
        // Unregisters the receiver that the constructor registered.
        appContext.unregisterReceiver(statusReceiver);
        super.finalize();
    }
}
