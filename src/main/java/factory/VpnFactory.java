/*
 * Builds the engine for a server and keeps the last one built in instance.
 */
package factory;

import android.content.Context;

import analytics.Analytics;
import app.config.ServerConfig;
import app.event.VpnEventListener;
import app.vpn.BrabeviaConnector;
import app.vpn.OpenVpnEngine;
import app.vpn.SshTunnelEngine;
import app.vpn.V2rayConnector;
import engine.EngineBase;
import vpncore.VpnEngine;

/**
 * Picks the engine for a server's protocol and registers the listener on it.
 */
public final class VpnFactory {
    /** The engine made last. */
    public static VpnEngine instance;

    /**
     * V2Ray servers run on the V2Ray engine, OpenVPN ones on the OpenVPN engine, BrabeviaOVPN through
     * stunnel and SshTunnelOVPN through an SSH tunnel, both then on the OpenVPN engine. Null for any
     * other protocol.
     */
    public static VpnEngine create(Context context, Analytics analytics, ServerConfig config, VpnEventListener listener) {
        EngineBase engine;
        // A null protocol makes this switch throw NullPointerException.
        switch (config.getProtocol()) {
            case V2Ray:
                engine = V2rayConnector.getInstance(context, analytics);
                break;
            case OpenVPN:
                engine = OpenVpnEngine.getInstance(context, analytics);
                break;
            case BrabeviaOVPN:
                // Both wrapper engines are built fresh on each call. They drive the OpenVPN
                // engine, which is shared through getInstance.
                engine = new BrabeviaConnector(context, OpenVpnEngine.getInstance(context, analytics));
                break;
            case SshTunnelOVPN:
                engine = new SshTunnelEngine(context, OpenVpnEngine.getInstance(context, analytics));
                break;
            default:
                // An unknown protocol returns null and leaves instance pointing at the previous
                // engine.
                return null;
        }
        // The listener goes on the engine returned, not on the inner OpenVPN engine. Because
        // addListener skips duplicates, repeated calls with the same listener keep one entry.
        engine.addListener(listener);
        // Every engine built here must implement VpnEngine, or the cast throws ClassCastException.
        instance = (VpnEngine) engine;
        return instance;
    }
}
