/*
 * Fills the event bundle with the config's protocol name and the profile's country code; fill does
 * not read engine or kind.
 */
package tasks;

import android.os.Bundle;

import analytics.EventParams;
import app.config.ServerConfig;
import app.vpn.OpenVpnEngine;
import profile.VpnProfile;

/**
 * The parameters of the event logged when the OpenVPN engine starts a profile: the server's
 * protocol and country.
 */
public final class EngineTask implements EventParams {
    public final OpenVpnEngine engine;
    public final ServerConfig config;
    public final VpnProfile profile;
    public final int kind;

    public EngineTask(OpenVpnEngine engine, ServerConfig config, VpnProfile profile, int kind) {
        this.engine = engine;
        this.config = config;
        this.profile = profile;
        this.kind = kind;
    }

    @Override
    public void fill(Bundle params) {
        // config and its protocol must be set, since name() is called on the protocol.
        params.putString("protocol", config.getProtocol().name());
        params.putString("country", profile.countryCode);
    }
}
