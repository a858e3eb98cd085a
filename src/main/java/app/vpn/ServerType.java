/*
 * Lists every server entry type; only the last three constants have a Protocol constant of the
 * same name.
 */
package app.vpn;

/**
 * The server entry's "type": the V2Ray variants (the AdServer ones are kind 2) and the OpenVPN-based ones.
 */
public enum ServerType {
    V2Ray,
    V2RayCustom,
    V2RayCustomTemplate,
    V2RayAdServer,
    V2RayCustomAdServer,
    V2RayCustomTemplateAdServer,
    OpenVPN,
    BrabeviaOVPN,
    SshTunnelOVPN
}
