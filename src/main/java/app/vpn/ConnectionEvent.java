/*
 * Holds a connection status, a nullable boxed timestamp, and the server configuration before and
 * after the change, each set once in the constructor.
 */
package app.vpn;

import app.common.ConnectionStatus;
import app.config.ServerConfig;

public final class ConnectionEvent {
    public final ConnectionStatus state;
    public final Long timestamp;
    public final ServerConfig oldConfig;
    public final ServerConfig newConfig;

    public ConnectionEvent(ConnectionStatus state, Long timestamp, ServerConfig oldConfig,
            ServerConfig newConfig) {
        this.state = state;
        this.timestamp = timestamp;
        this.oldConfig = oldConfig;
        this.newConfig = newConfig;
    }
}
