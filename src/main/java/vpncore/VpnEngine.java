/*
 * Engine contract; attach takes a SoftReference, so the engine does not keep the service from
 * being collected.
 */
package vpncore;

import com.google.android.gms.internal.ads.c0_2;

import java.lang.ref.SoftReference;

import app.config.ServerConfig;

/**
 * A VPN engine: it gets the statistics service, connects to a server (the result carries the
 * server's host) and disconnects.
 */
public interface VpnEngine {
    void attach(SoftReference service);

    c0_2 connect(ServerConfig config);

    void disconnect();
}
