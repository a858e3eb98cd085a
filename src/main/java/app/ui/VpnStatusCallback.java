/*
 * Turns VPN engine events into UI updates on one of two screens, chosen by kind: 1 drives a
 * MainFragment and 0 a DetailsFragment. For kind 1, every connection-state event goes through
 * applyStatusChanges, which refreshes the main fragment's status views and then notifies it of the
 * change. A failed connect disconnects the manager and then posts a delayed task on the main
 * looper. onResult fills the loading dialog's progress bar while V2Ray servers are probed, and may
 * store a faster server as the next selection. For kind 0, a disconnect opens the main activity
 * and statistics samples update the speed or ping text.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;

import sources.ConfigSource;
import app.common.ConnectionStatus;
import app.common.ServerSelectPolicy;
import app.common.SharedRandom;
import app.compat.ServerFilter;
import app.compat.TaskDispatcher;
import app.config.ServerConfig;
import app.event.VpnEventListener;
import app.tracker.ConnectionStats;
import app.tuple.Pair;
import app.vpn.Protocol;
import app.vpn.VpnConnectionManager;

import l1.t_2;

import models.ConfigResponse;

import java.util.ArrayList;
import java.util.UUID;

public final class VpnStatusCallback extends VpnEventListener {
    /**
     * Only the cases written for each kind act; every other kind returns. onDisconnected is the
     * exception: every kind except 0 calls applyStatusChanges.
     */
    public final int kind;
    public final t_2 owner;

    public VpnStatusCallback(int kind, t_2 owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Assumes the owner is a MainFragment. Any exception, including a failed cast, is caught here,
     * so a UI failure never propagates back to the event source.
     */
    public final void applyStatusChanges(ConnectionStatus status, ServerConfig config) {
        t_2 owner = this.owner;
        try {
            Object[] args = new Object[2];
            args[0] = Integer.valueOf(System.identityHashCode(config));
            args[1] = status.name();
            String.format("applyStatusChanges: config: %s - status: %s", args);
            ((MainFragment) owner).updateVpnStatusUi(status, true);
            MainFragment.onVpnStatusChanged((MainFragment) owner, status);
        } catch (Exception e) {
            y8.c_2.a().b(e);
        }
    }

    @Override
    public final void onResult(int what, Bundle bundle) {
        switch (this.kind) {
            case 1:
                // Only result code 1 is handled; every other code is ignored.
                if (what != 1) {
                    return;
                }
                MainFragment mainfragment = (MainFragment) this.owner;
                // Probe progress matters only while the loading dialog is on screen. Results that
                // arrive after it closes change nothing.
                if (mainfragment.loadingDialog.isShowing()) {
                    android.util.Pair pair = mainfragment.preferences.loadLastSelection();
                    // Progress is tracked only when the last saved selection is a default server
                    // id. A server the user chose explicitly is left alone.
                    if (!ServerConfig.isDefaultServerId((UUID) pair.second)) {
                        return;
                    }
                    // Progress is the share of V2Ray servers that are no longer being probed.
                    int activatingCount = VpnConnectionManager.instanceCount.get();
                    ConfigResponse store = mainfragment.serverRepository.data;
                    int size = ((ArrayList) new ServerFilter(24, Protocol.V2Ray).apply(store.servers)).size();
                    // Example: 10 V2Ray servers and 3 still probing gives (7 * 100) / 10 = 70.
                    // More probes than servers would go negative, so it is clamped to 0. A store
                    // without V2Ray servers divides by 1 and so shows 0.
                    int progress = Math.max(((size - activatingCount) * 100) / Math.max(size, 1), 0);
                    LoadingDialog loadingDialog = mainfragment.loadingDialog;
                    if (((LinearProgressIndicator) loadingDialog.binding.u).getVisibility() != 0) {
                        ((LinearProgressIndicator) loadingDialog.binding.u).setVisibility(0);
                    }
                    ((LinearProgressIndicator) loadingDialog.binding.u).setProgress(progress);
                    // Once the active probes fall to MaxParallelProbes or fewer, the dialog is
                    // marked ready and no faster server is looked for.
                    if (activatingCount <= AppConfig.MaxParallelProbes) {
                        loadingDialog.markDialogReady();
                        return;
                    }
                    // A faster server is considered only when the saved selection is FIRST_ID.
                    if (!((UUID) pair.second).equals(ServerConfig.FIRST_ID)) {
                        return;
                    }
                    // The "content" entry is expected to be a Pair of the server's UUID and a Pair
                    // whose second value is the measured ping as a Long; any other shape fails the
                    // casts.
                    Pair result = (Pair) bundle.getSerializable("content");
                    long ping = ((Long) ((Pair) result.second).second).longValue();
                    // A ping of zero or less is not a usable measurement, so it is skipped.
                    if (ping <= 0) {
                        return;
                    }
                    ConfigSource configManager = mainfragment.configSource;
                    // With fewer delays measured than the minimum the bound is 0, so a positive
                    // ping never passes the check below.
                    int max = configManager.delayCount.get() >= AppConfig.MinItemsToCalcAverageDelay ? configManager.averageDelay.intValue() : 0;
                    // Example: an average of 200 and a threshold of 0.8 give a bound of 160, so a
                    // ping of 150 passes and a ping of 170 returns. The average is truncated to an
                    // int before scaling.
                    if (!(((float) ping) <= max * AppConfig.ScoreThreshold)) {
                        return;
                    }
                    // The faster server is saved as _NEXT_OPTIMAL, and the dialog is released in
                    // the same step.
                    mainfragment.preferences.saveLastSelection(ServerSelectPolicy._NEXT_OPTIMAL, (UUID) result.first, false);
                    loadingDialog.markDialogReady();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onConnected(ServerConfig config) {
        switch (this.kind) {
            case 1:
                applyStatusChanges(ConnectionStatus.CONNECTED, config);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onConnecting(ServerConfig config) {
        switch (this.kind) {
            case 1:
                applyStatusChanges(ConnectionStatus.CONNECTING, config);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDisconnected(ServerConfig config) {
        switch (this.kind) {
            case 0:
                DetailsFragment detailsFragment = (DetailsFragment) this.owner;
                // Does nothing when the host activity is missing or destroyed, or when the
                // fragment is not active, so no navigation starts from a dead screen.
                if (detailsFragment.j() == null || detailsFragment.j().isDestroyed() || !SharedRandom.isActive(detailsFragment)) {
                    return;
                }
                detailsFragment.openMainActivity();
                return;
            default:
                applyStatusChanges(ConnectionStatus.DISCONNECTED, config);
                return;
        }
    }

    @Override
    public final void onConnectFailed(ServerConfig config) {
        switch (this.kind) {
            case 1:
                Object[] args = new Object[3];
                args[0] = Integer.valueOf(System.identityHashCode(config));
                args[1] = config.getType();
                args[2] = ConnectionStatus.FAILED_TO_CONNECT;
                String.format("applyStatusChanges: config: %s (type: %s)- status: %s", args);
                ((MainFragment) this.owner).vpnManager.disconnect();
                new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(this, 16, config), AppConfig.FailureRetryDelay);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStateChanged(ConnectionStatus status, ServerConfig config) {
        switch (this.kind) {
            case 1:
                applyStatusChanges(status, config);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStarting(ServerConfig config) {
        switch (this.kind) {
            case 1:
                applyStatusChanges(ConnectionStatus.START, config);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStatistics(ConnectionStats sample, ServerConfig config) {
        switch (this.kind) {
            case 0:
                try {
                    String upload = (String) sample.upload;
                    // A sample counts as a speed update when either upload or download is
                    // non-null. Only a sample with neither value updates the ping text.
                    boolean hasSpeed = upload != null || (String) sample.download != null;
                    t_2 owner = this.owner;
                    if (hasSpeed) {
                        DetailsFragment detailsFragment = (DetailsFragment) owner;
                        String label = (String) sample.label;
                        detailsFragment.setSpeedText(label, (String) sample.download, upload);
                    } else {
                        ((DetailsFragment) owner).setPingText((String) sample.ping);
                    }
                    return;
                } catch (Exception e) {
                    y8.c_2.a().b(e);
                    return;
                }
            default:
                return;
        }
    }
}
