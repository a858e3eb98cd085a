/*
 * VpnEventListener switches on these: STATISTICS_RECEIVED fires no state hook there, and MISC
 * falls through to onStateChanged.
 */
package app.common;

/**
 * State of a VPN connection as engines report it and screens show it.
 */
public enum ConnectionStatus {
    START,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    FAILED_TO_CONNECT,
    STATISTICS_RECEIVED,
    MISC
}
