/*
 * A base listener that turns one VpnEvent into calls on overridable hooks, all empty by default.
 * onEvent checks in order: a bundle first, then the type-3 pass-through, then the state switch,
 * and last the statistics. Statistics can arrive in the same event as a state.
 */
package app.event;

import android.os.Bundle;

import app.common.ConnectionStatus;
import app.config.ServerConfig;
import app.tracker.ConnectionStats;

/**
 * Receives VPN events and hands each to the hook for its kind. A reported CONNECTED counts as
 * established and a reported DISCONNECTED as stopped; both fall through to onConnected and
 * onDisconnected unless overridden. Type 3 events reach onConnected and onDisconnected directly.
 */
public abstract class VpnEventListener {

    public void onEvent(VpnEvent event) {
        // A bundle takes precedence over every other field: the event goes only to onResult, with
        // type as its code.
        if (event.bundle != null) {
            onResult(event.type, event.bundle);
            return;
        }
        ConnectionStatus state = event.state;
        ServerConfig config = event.config;
        // Type 3 bypasses onEstablished and onStopped, so overrides of those never see it, and its
        // stats are never reported.
        if (event.type == 3) {
            if (state == ConnectionStatus.CONNECTED) {
                onConnected(config);
            } else if (state == ConnectionStatus.DISCONNECTED) {
                onDisconnected(config);
            } else if (state != null) {
                onStateChanged(state, config);
            }
            return;
        }
        // A null state or STATISTICS_RECEIVED fires no state hook. Any statistics come through the
        // stats check below.
        if (state != null && state != ConnectionStatus.STATISTICS_RECEIVED) {
            switch (state) {
                case START:
                    onStarting(config);
                    break;
                case CONNECTING:
                    onConnecting(config);
                    break;
                case CONNECTED:
                    onEstablished(config);
                    break;
                case DISCONNECTED:
                    onStopped(config);
                    break;
                case FAILED_TO_CONNECT:
                    onConnectFailed(config);
                    break;
                default:
                    // Reached only for MISC, since STATISTICS_RECEIVED is excluded above.
                    onStateChanged(state, config);
            }
        }
        // Runs for any event other than type 3 that carries stats, whatever its state; types 1, 2
        // and 4 are not told apart here.
        if (event.stats != null) {
            onStatistics(event.stats, config);
        }
    }

    public void onStarting(ServerConfig config) {
    }

    public void onConnecting(ServerConfig config) {
    }

    /**
     * Overriding this without calling super stops onConnected for events other than type 3.
     */
    public void onEstablished(ServerConfig config) {
        onConnected(config);
    }

    public void onConnected(ServerConfig config) {
    }

    public void onStopped(ServerConfig config) {
        onDisconnected(config);
    }

    public void onDisconnected(ServerConfig config) {
    }

    public void onConnectFailed(ServerConfig config) {
    }

    public void onStateChanged(ConnectionStatus state, ServerConfig config) {
    }

    public void onStatistics(ConnectionStats stats, ServerConfig config) {
    }

    public void onResult(int what, Bundle bundle) {
    }
}
