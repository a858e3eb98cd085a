/*
 * Adapts VPN engine callbacks to one of four targets, chosen by kind and cast on each call: 0 is a
 * ChooseServerFragment, 1 a VpnConnectionManager, 2 a VpnStatisticsService and 3 a DataRepository.
 * Kind 1 turns each event into a status update or a VpnEvent for the manager's listeners. Kind 2
 * reports each status change to the statistics service. Kinds 0 and 3 act only on result code 1
 * and read a Pair from the bundle key content. Kind 0 turns it into speed-test progress, and kind
 * 3 stores the measured delay. Events a kind does not handle are ignored.
 */
package app.ui;

import android.os.Bundle;
import android.os.SystemClock;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.R;
import com.ixnoza.sparkvpn.Services.CoreServices.VpnStatisticsService;
import com.ixnoza.sparkvpn.Services.Repositories.DataRepository;
import com.v2ray.ang.util.MmkvManager;

import app.common.ConnectionStatus;
import app.compat.ServerFilter;
import app.compat.TaskDispatcher;
import app.config.ServerConfig;
import app.event.VpnEvent;
import app.event.VpnEventListener;
import app.tracker.ConnectionStats;
import app.tuple.Pair;
import app.vpn.Protocol;
import app.vpn.VpnConnectionManager;

import java.util.ArrayList;
import java.util.UUID;

import models.ConfigResponse;
import util.AppUtils;
import work.CacheCleaner;

public final class ConnectionCallback extends VpnEventListener {

    public final int kind;
    public final Object target;

    /**
     * target must match kind, or the first event that reaches a handling case throws
     * ClassCastException.
     */
    public ConnectionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConnected(ServerConfig serverConfig2) {
        ConnectionStatus connectionState = ConnectionStatus.CONNECTED;
        switch (this.kind) {
            // Connected and disconnected go to listeners as a VpnEvent with code 3, while
            // connecting, starting, stopped and failed go through updateStatus.
            case 1:
                ((VpnConnectionManager) this.target).notifyListeners(new VpnEvent(3, connectionState, serverConfig2, null));
                return;
            case 2:
                VpnStatisticsService.onStateChanged((VpnStatisticsService) this.target, connectionState);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDisconnected(ServerConfig serverConfig2) {
        ConnectionStatus connectionState = ConnectionStatus.DISCONNECTED;
        switch (this.kind) {
            case 1:
                ((VpnConnectionManager) this.target).notifyListeners(new VpnEvent(3, connectionState, serverConfig2, null));
                return;
            case 2:
                VpnStatisticsService.onStateChanged((VpnStatisticsService) this.target, connectionState);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResult(int i, Bundle bundle) {
        switch (this.kind) {
            case 0:
                if (i == 1) {
                    try {
                        // The content Pair holds a second Pair whose second element is the
                        // measured delay as a Long; any other shape throws and is caught below.
                        Pair pair = (Pair) bundle.getSerializable("content");
                        Pair pair2 = (Pair) pair.second;
                        int activeCount = VpnConnectionManager.instanceCount.get();
                        // Progress is the share of V2Ray servers no longer counted. For example,
                        // 10 servers and a count of 4 give (6 * 100) / 10 = 60. A count above 10
                        // gives a negative value clamped to 0. Math.max(size, 1) avoids division
                        // by zero when there are no V2Ray servers.
                        ConfigResponse serverList = ((ChooseServerFragment) this.target).repository.data;
                        serverList.getClass();
                        // progress of the speed test over the V2Ray servers; without any, 0
                        int size = ((ArrayList) new ServerFilter(24, Protocol.V2Ray).apply(serverList.servers)).size();
                        ((ChooseServerFragment) this.target).showAnnouncement(Math.max(((size - activeCount) * 100) / Math.max(size, 1), 0), ((ChooseServerFragment) this.target).getString(R.string.check_speed_message));
                        // Once the count falls to DefaultRank or below, the bar is hidden and, if
                        // RefreshListAfterTest is set, the list is reloaded from the repository.
                        // Before that, only a positive delay triggers a redraw.
                        if (activeCount <= AppConfig.DefaultRank) {
                            ((ChooseServerFragment) this.target).hideAnnouncement();
                            if (AppConfig.RefreshListAfterTest) {
                                ((ChooseServerFragment) this.target).adapter.setServers(((ChooseServerFragment) this.target).repository.data.getServers());
                                ((ChooseServerFragment) this.target).adapter.base.notifyDataSetChanged();
                            }
                        } else if (((Long) pair2.second).longValue() > 0) {
                            ((ChooseServerFragment) this.target).adapter.base.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // Failures, such as a null bundle entry or a null repository config, are
                        // caught and passed to y8.c_2 so the callback does not throw.
                        y8.c_2.a().b(e);
                    }
                }
                return;
            // Every result code and bundle is forwarded unchanged to the manager's listeners.
            case 1:
                ((VpnConnectionManager) this.target).notifyListeners(new VpnEvent(i, bundle));
                return;
            case 2:
            // Kind 2 and unknown kinds ignore results.
            default:
                return;
            case 3:
                if (i == 1) {
                    try {
                        Pair pair3 = (Pair) bundle.getSerializable("content");
                        UUID uuid = (UUID) pair3.first;
                        Pair pair4 = (Pair) pair3.second;
                        // The delay is stored under the key from the pair before the server
                        // lookup, so it is kept even when no server matches the UUID.
                        MmkvManager.INSTANCE.encodeServerTestDelayMillis((String) pair4.first, (Long) pair4.second);
                        ServerConfig findServer = ((DataRepository) this.target).findServer(uuid);
                        Long l = (Long) pair4.second;
                        // Latency fields are set only for a known server, but the delay is
                        // recorded in the config source in either case.
                        if (findServer != null) {
                            // lastLatency uses elapsedRealtime, a monotonic clock since boot, so
                            // it compares only with other elapsedRealtime readings.
                            findServer.latency = l;
                            findServer.lastLatency = SystemClock.elapsedRealtime();
                        }
                        ((DataRepository) this.target).configSource.record((Long) pair4.second);
                        if (findServer != null) {
                            String.format("delay calculated(%s)  - %s : %s", findServer.getType(), findServer.getDisplayName(), pair4.second);
                        }
                        return;
                    } catch (Exception e2) {
                        y8.c_2.a().b(e2);
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public final void onEstablished(ServerConfig serverConfig2) {
        switch (this.kind) {
            case 1:
                // On kind 1, establishment schedules a TaskDispatcher after
                // DelayBeforePerformingConnectionCheckMillis instead of changing the status.
                TaskDispatcher task = new TaskDispatcher(this, 21, serverConfig2);
                AppUtils.scheduleTask(AppConfig.DelayBeforePerformingConnectionCheckMillis, task);
                return;
            case 2:
                // Kind 2 treats establishment the same as a completed connection.
                VpnStatisticsService.onStateChanged((VpnStatisticsService) this.target, ConnectionStatus.CONNECTED);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onConnecting(ServerConfig serverConfig2) {
        ConnectionStatus connectionState = ConnectionStatus.CONNECTING;
        switch (this.kind) {
            case 1:
                VpnConnectionManager vpnConnectionManager = (VpnConnectionManager) this.target;
                vpnConnectionManager.updateStatus(connectionState, serverConfig2);
                return;
            case 2:
                VpnStatisticsService.onStateChanged((VpnStatisticsService) this.target, connectionState);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStopped(ServerConfig serverConfig2) {
        ConnectionStatus connectionState = ConnectionStatus.DISCONNECTED;
        switch (this.kind) {
            case 1:
                VpnConnectionManager vpnConnectionManager = (VpnConnectionManager) this.target;
                // The cache is cleared before any re-measurement or status update.
                CacheCleaner.clearCache(vpnConnectionManager.context);
                // The null check on serverConfig2 guards only isKind. With
                // RecalculateRealDelayForV2rayOnEveryDisconnect set, the servers are measured again
                // even for a null config.
                if (AppConfig.RecalculateRealDelayForV2rayOnEveryDisconnect || (AppConfig.RecalculateRealDelayForV2rayOnAdServerDisconnect && serverConfig2 != null && serverConfig2.isKind(2))) {
                    // For example, with the every-disconnect flag off and the ad-server flag on, a
                    // config whose isKind(2) is true is measured again and any other config is
                    // not.
                    vpnConnectionManager.vpnHelper.measureServers(AppConfig.DelayToRecalculateRealDelayForV2rayOnDisconnect, true);
                }
                // The DISCONNECTED status is published last, after the cleanup steps.
                vpnConnectionManager.updateStatus(connectionState, serverConfig2);
                return;
            case 2:
                VpnStatisticsService.onStateChanged((VpnStatisticsService) this.target, connectionState);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onConnectFailed(ServerConfig serverConfig2) {
        // A failed connect is published as FAILED_TO_CONNECT through updateStatus, like the other
        // kind 1 states.
        ConnectionStatus connectionState = ConnectionStatus.FAILED_TO_CONNECT;
        switch (this.kind) {
            case 1:
                VpnConnectionManager vpnConnectionManager = (VpnConnectionManager) this.target;
                vpnConnectionManager.updateStatus(connectionState, serverConfig2);
                return;
            case 2:
                VpnStatisticsService.onStateChanged((VpnStatisticsService) this.target, connectionState);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStateChanged(ConnectionStatus connectionState, ServerConfig serverConfig2) {
        switch (this.kind) {
            case 1:
                VpnConnectionManager vpnConnectionManager = (VpnConnectionManager) this.target;
                // Kind 1 passes the given status through as is; kind 2 reports it to the service.
                vpnConnectionManager.updateStatus(connectionState, serverConfig2);
                return;
            case 2:
                VpnStatisticsService.onStateChanged((VpnStatisticsService) this.target, connectionState);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStarting(ServerConfig serverConfig2) {
        ConnectionStatus connectionState = ConnectionStatus.START;
        switch (this.kind) {
            case 1:
                VpnConnectionManager vpnConnectionManager = (VpnConnectionManager) this.target;
                vpnConnectionManager.updateStatus(connectionState, serverConfig2);
                return;
            case 2:
                VpnStatisticsService.onStateChanged((VpnStatisticsService) this.target, connectionState);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStatistics(ConnectionStats statsSample, ServerConfig serverConfig2) {
        switch (this.kind) {
            // Statistics reach listeners only for kind 1, as a VpnEvent with code 2 that carries
            // the sample; the statistics service does not get them from here.
            case 1:
                ((VpnConnectionManager) this.target).notifyListeners(new VpnEvent(2, ConnectionStatus.STATISTICS_RECEIVED, serverConfig2, statsSample));
                return;
            default:
                return;
        }
    }
}
