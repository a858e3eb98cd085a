/*
 * Writes the server's display name, country and type into an analytics Bundle.
 */
package app.tracking;

import android.os.Bundle;

import analytics.EventParams;
import app.config.ServerConfig;

/**
 * The server an event is about: its name, country and type.
 */
public final class ServerEventParams implements EventParams {
    public final int kind;
    public final ServerConfig server;

    public ServerEventParams(int kind, ServerConfig server) {
        this.kind = kind;
        this.server = server;
    }

    @Override
    public final void fill(Bundle params) {
        // fill dereferences server, so an instance built with a null server throws here.
        params.putString("server_name", this.server.getDisplayName());
        params.putString("server_country", this.server.getCountry());
        // The type is stored as text through String.valueOf rather than as a number.
        params.putString("server_type", String.valueOf(this.server.getType()));
    }
}
