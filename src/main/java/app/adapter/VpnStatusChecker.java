/*
 * Short-circuits, so the OpenVPN runtime is not asked when the V2Ray service manager already
 * reports running. The context argument is not read.
 */
package app.adapter;

import android.content.Context;

import com.v2ray.ang.service.V2RayServiceManager;

import openvpn.VpnRuntime;

/**
 * Whether one of the VPN engines is starting or running: the V2Ray service, or the OpenVPN runtime
 * (which also carries the stunnel and SSH-tunnel servers).
 */
public final class VpnStatusChecker {
    public static boolean isRunning(Context context) {
        return V2RayServiceManager.INSTANCE.isRunning() || VpnRuntime.isActive();
    }
}
