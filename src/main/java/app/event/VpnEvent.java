/*
 * A message passed to VpnEventListener.onEvent, with every field final. The first constructor
 * fills state, config and stats and leaves bundle null. The second sets only type and bundle, and
 * a non-null bundle is what makes the listener send the event to onResult.
 */
package app.event;

import android.os.Bundle;

import app.common.ConnectionStatus;
import app.config.ServerConfig;
import app.tracker.ConnectionStats;

/**
 * A VPN event. Type 1 is a state update, 2 an engine state or statistics report, 3 a state passed
 * through as it is, 4 an event for every listener; an event built from a bundle is message
 * {@code type} with that bundle.
 */
public final class VpnEvent {
    public final int type;
    public final ConnectionStatus state;
    public final ServerConfig config;
    public final ConnectionStats stats;
    public final Bundle bundle;

    public VpnEvent(int type, ConnectionStatus state, ServerConfig config, ConnectionStats stats) {
        this.type = type;
        this.state = state;
        this.config = config;
        this.stats = stats;
        this.bundle = null;
    }

    public VpnEvent(int type, Bundle bundle) {
        this.type = type;
        this.state = null;
        this.config = null;
        this.stats = null;
        this.bundle = bundle;
    }
}
