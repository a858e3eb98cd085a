package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;

import compat.DelayedAction;
import compat.ListFilter;

import app.config.ServerConfig2;

import core.ConfigManager;
import core.ConnectionStatus;
import core.ServerSelectPolicy;
import core.SharedRandom;

import crash.CrashReporter;

import fragmentbase.BaseFragment;

import protocol.ProtocolType;

import servers.ServerStore;

import stats.SpeedSample;

import app.vpn.VpnConnectionManager;

import tuples.ValuePair;

import vpnevents.VpnEventListener;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Forwards VPN events to the owning fragment. Kind 0 expects a DetailsFragment and kind 1 a
 * MainFragment; most events do nothing for other kinds.
 */
public final class VpnStatusCallback extends VpnEventListener {
    public final int kind;
    public final BaseFragment owner;

    public VpnStatusCallback(int kind, BaseFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Any exception from the UI update is recorded and swallowed, so one bad event does not stop
     * later ones.
     */
    public final void applyStatusChanges(ConnectionStatus status, ServerConfig2 config) {
        BaseFragment owner = this.owner;
        try {
            Object[] args = new Object[2];
            args[0] = Integer.valueOf(System.identityHashCode(config));
            args[1] = status.name();
            String.format("applyStatusChanges: config: %s - status: %s", args);
            ((MainFragment) owner).updateVpnStatusUi(status, true);
            MainFragment.handleVpnState((MainFragment) owner, status);
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    @Override
    public final void onMessage(int what, Bundle bundle) {
        switch (this.kind) {
            case 1:
                // Only message 1 drives the loading-dialog progress.
                if (what != 1) {
                    return;
                }
                MainFragment mainfragment = (MainFragment) this.owner;
                if (mainfragment.loadingDialog.isShowing()) {
                    Pair pair = mainfragment.preferences.getSelectedServer();
                    // Progress is tracked only while a default server is selected.
                    if (!ServerConfig2.isDefaultServerId((UUID) pair.second)) {
                        return;
                    }
                    // Progress is the share of V2Ray servers that are no longer being probed.
                    int activatingCount = VpnConnectionManager.instanceCount.get();
                    ServerStore store = mainfragment.serverRepository.store;
                    int size = ((ArrayList) new ListFilter(24, ProtocolType.V2Ray).apply(store.servers)).size();
                    // Example: 10 V2Ray servers and 3 still probing gives (7 * 100) / 10 = 70.
                    // More probes than servers would go negative, so it is clamped to 0.
                    int progress = Math.max(((size - activatingCount) * 100) / size, 0);
                    LoadingDialog loadingDialog = mainfragment.loadingDialog;
                    if (((LinearProgressIndicator) loadingDialog.binding.progressIndicator).getVisibility() != 0) {
                        ((LinearProgressIndicator) loadingDialog.binding.progressIndicator).setVisibility(0);
                    }
                    ((LinearProgressIndicator) loadingDialog.binding.progressIndicator).setProgress(progress);
                    // Once the probe count falls to the parallel limit or below, the dialog is
                    // marked ready without waiting for the rest.
                    if (activatingCount <= AppConfig.MaxParallelProbes) {
                        loadingDialog.markDialogReady();
                        return;
                    }
                    // An early switch to a faster server is only tried when the first default id
                    // is selected.
                    if (!((UUID) pair.second).equals(ServerConfig2.FIRST_ID)) {
                        return;
                    }
                    // "content" holds the probed server's UUID first, and a pair whose second
                    // value is its ping.
                    ValuePair result = (ValuePair) bundle.getSerializable("content");
                    long ping = ((Long) ((ValuePair) result.second).second).longValue();
                    // A ping of zero or less counts as no result.
                    if (ping <= 0) {
                        return;
                    }
                    ConfigManager configManager = mainfragment.appConfig;
                    // Below the connect-count limit the bound is 0, so a positive ping never
                    // passes the check below.
                    int max = configManager.connectCounter.get() >= AppConfig.ParallelLimit ? configManager.maxValue.intValue() : 0;
                    if (!(((float) ping) <= max * AppConfig.ScoreThreshold)) {
                        return;
                    }
                    // Selects the probed server and ends the wait early.
                    mainfragment.preferences.selectServer(ServerSelectPolicy._NEXT_OPTIMAL, (UUID) result.first, false);
                    loadingDialog.markDialogReady();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onConnected(ServerConfig2 config) {
        switch (this.kind) {
            case 1:
                applyStatusChanges(ConnectionStatus.CONNECTED, config);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onConnecting(ServerConfig2 config) {
        switch (this.kind) {
            case 1:
                applyStatusChanges(ConnectionStatus.CONNECTING, config);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDisconnected(ServerConfig2 config) {
        switch (this.kind) {
            // Kind 0 leaves for the main activity on disconnect, but only while its screen is
            // still alive.
            case 0:
                DetailsFragment detailsFragment = (DetailsFragment) this.owner;
                if (detailsFragment.getHostActivity() == null || detailsFragment.getHostActivity().isDestroyed() || !SharedRandom.isActive(detailsFragment)) {
                    return;
                }
                detailsFragment.openMainActivity();
                return;
            default:
                // This default branch runs for every kind other than 0, not only kind 1.
                applyStatusChanges(ConnectionStatus.DISCONNECTED, config);
                return;
        }
    }

    @Override
    public final void onFailedToConnect(ServerConfig2 config) {
        switch (this.kind) {
            case 1:
                Object[] args = new Object[3];
                args[0] = Integer.valueOf(System.identityHashCode(config));
                args[1] = config.getType();
                args[2] = ConnectionStatus.FAILED_TO_CONNECT;
                String.format("applyStatusChanges: config: %s (type: %s)- status: %s", args);
                ((MainFragment) this.owner).vpnManager.stop();
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 16, config), AppConfig.FailureRetryDelay);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStatusChanged(ConnectionStatus status, ServerConfig2 config) {
        switch (this.kind) {
            case 1:
                applyStatusChanges(status, config);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStart(ServerConfig2 config) {
        switch (this.kind) {
            case 1:
                applyStatusChanges(ConnectionStatus.START, config);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStats(SpeedSample sample, ServerConfig2 config) {
        switch (this.kind) {
            case 0:
                try {
                    String upload = (String) sample.upload;
                    // Speed text is shown when either upload or download is present. Otherwise
                    // only the ping is shown.
                    boolean hasSpeed = upload != null || (String) sample.download != null;
                    BaseFragment owner = this.owner;
                    if (hasSpeed) {
                        DetailsFragment detailsFragment = (DetailsFragment) owner;
                        String label = (String) sample.label;
                        detailsFragment.setSpeedText(label, upload, (String) sample.download);
                    } else {
                        ((DetailsFragment) owner).setPingText((String) sample.ping);
                    }
                    return;
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    return;
                }
            default:
                return;
        }
    }
}
