/*
 * Filters a raw list of ServerConfig objects with a predicate chosen by kind. The kept servers are
 * copied into a new ArrayList, and the input list is not changed.
 */
package app.compat;

import java.util.ArrayList;
import java.util.List;

import app.config.ServerConfig;
import app.vpn.Protocol;

/**
 * Server list filters, picked by kind: 21 keeps the ad servers (kind 2), 22 the servers whose
 * latency is known, 24 those of the given protocol. The result is a new list in the same order.
 */
public final class ServerFilter {
    public final int kind;
    public final Object argument;

    public ServerFilter(int kind) {
        this(kind, null);
    }

    public ServerFilter(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    public ArrayList apply(List servers) {
        ArrayList<ServerConfig> kept = new ArrayList<>();
        // A null list gives an empty list rather than null.
        if (servers == null) {
            return kept;
        }
        // Every element must be a ServerConfig; anything else throws ClassCastException.
        for (Object item : servers) {
            ServerConfig server = (ServerConfig) item;
            boolean keep;
            switch (kind) {
                case 21:
                    keep = server.isKind(2);
                    break;
                case 22:
                    // A latency of 0 or below counts as unknown, and the server is dropped.
                    keep = server.getLatency() > 0;
                    break;
                default:
                    // Any kind other than 21 or 22 compares the protocol with argument by
                    // identity, so a null argument keeps only servers whose protocol is null.
                    keep = server.getProtocol() == (Protocol) argument;
            }
            if (keep) {
                kept.add(server);
            }
        }
        return kept;
    }
}
