package app.norsaza;

import app.vpn.VpnConnectionManager;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;

/**
 * Deferred step for one AdServerConnector; kind 0 runs the connection timeout check, any other
 * value releases the connection.
 */
public final class AdRunnable implements Runnable {

    public final AdServerConnector connector;
    // 0: connection timeout check, otherwise release the ad server connection
    public final int kind;

    public AdRunnable(AdServerConnector connector, int i) {
        this.kind = i;
        this.connector = connector;
    }

    @Override
    public final void run() {
        int i = this.kind;
        AdServerConnector adServerConnector = this.connector;
        switch (i) {
            case 0:
                // Set first, so any later connectToAdServer call, such as one from a failure
                // event, gives up instead of retrying.
                adServerConnector.timeoutWasRaised.set(true);
                // Releases only when the VPN manager reports kind 2 as not active, or not healthy,
                // depending on config; a live connection is left to its own callbacks.
                if ((AppConfig.ServerFilterConfig.getPolicies().getAdServerConfig().useActiveCheck() ? !adServerConnector.vpnManager.isActiveFor(2) : !adServerConnector.vpnManager.isHealthyFor(2))) {
                    adServerConnector.releaseConnection();
                    return;
                }
                return;
            default:
                VpnConnectionManager vpnConnectionManager = adServerConnector.vpnManager;
                ConnectionStatusListener connectionStatusListener = adServerConnector.statusListener;
                // Detach before disconnecting, so events caused by this disconnect no longer reach
                // the connector.
                vpnConnectionManager.removeListener(connectionStatusListener);
                adServerConnector.vpnManager.disconnectOnError(2);
                AdLoadHelper adLoadHelper = (AdLoadHelper) adServerConnector.listener;
                // completeRequest ignores an id it has already completed, so this load runs at
                // most once per request.
                adLoadHelper.loadWith(((TargetedAdListener) adLoadHelper.delegate).callback);
                return;
        }
    }
}
