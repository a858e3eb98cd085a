package app.vpn;

/**
 * How a connected tunnel is checked before it counts as connected: not at all, or by an HTTP request
 * through it.
 */
public enum CheckerType {
    None,
    Http
}
