/*
 * Chooses the engine that VpnFactory builds for a server, one engine per constant.
 */
package app.vpn;

/**
 * The engine family that runs a server.
 */
public enum Protocol {
    V2Ray,
    OpenVPN,
    BrabeviaOVPN,
    SshTunnelOVPN
}
