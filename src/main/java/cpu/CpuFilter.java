/*
 * Drops one protocol's servers from a chain step depending on the device's preferred ABI.
 */
package cpu;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import app.config.ServerConfig;
import app.vpn.Protocol;
import providers.ProviderFilter;

/**
 * Leaves out the stunnel-based servers on a device whose preferred ABI is ARM, where the OpenVPN
 * engine does not route through stunnel.
 */
public final class CpuFilter implements ProviderFilter {
    public final int kind;

    public CpuFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public List filter(List servers) {
        // Only the first ABI is checked. "arm64-v8a" and "armeabi-v7a" both match, while "x86_64"
        // returns the input list object unchanged.
        if (!Build.SUPPORTED_ABIS[0].toLowerCase().contains("arm")) {
            return servers;
        }
        // A new list is built, so the caller's list is never modified.
        List<ServerConfig> kept = new ArrayList<>();
        for (Object item : servers) {
            ServerConfig server = (ServerConfig) item;
            if (server.getProtocol() != Protocol.BrabeviaOVPN) {
                kept.add(server);
            }
        }
        return kept;
    }
}
