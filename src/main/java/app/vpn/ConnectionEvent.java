package app.vpn;

import app.config.ServerConfig2;
import state.ConnectionState;

/**
 * Immutable record of a state change; the boxed timestamp may be null.
 */
public final class ConnectionEvent {
    public final ConnectionState state;
    public final Long timestamp;
    public final ServerConfig2 oldConfig;
    public final ServerConfig2 newConfig;

    public ConnectionEvent(ConnectionState t, Long ts, ServerConfig2 o,
            ServerConfig2 n) {
        state = t;
        timestamp = ts;
        oldConfig = o;
        newConfig = n;
    }
}
