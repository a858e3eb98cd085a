/*
 * Implemented by code that decides on ads from the ConnectionStatus passed to onStatus.
 */
package adstatus;

import app.common.ConnectionStatus;

/**
 * Receives the VPN status an ad decision depends on.
 */
public interface AdStatusListener {
    void onStatus(ConnectionStatus status);
}
