package app.norsaza;

import app.common.ConnectionStatus;
import app.config.ServerConfig;
import app.event.VpnEventListener;

/**
 * Receives VPN status events for one AdServerConnector. Only events for a non-null config of kind
 * 2 are acted on; any other event detaches the listener.
 */
public final class ConnectionStatusListener extends VpnEventListener {

    public final AdServerConnector connector;

    public ConnectionStatusListener(AdServerConnector adServerConnector) {
        this.connector = adServerConnector;
    }

    @Override
    public final void onConnected(ServerConfig serverConfig) {
        ConnectionStatus status = ConnectionStatus.CONNECTED;
        if (isStatusApplicable(status, serverConfig)) {
            // Shared by all connectors: the next connectToAdServer reuses this server while it is
            // no older than AppConfig.AdServerReuseValidityMs.
            AdServerConnector.cachedConfig = serverConfig;
            AdServerConnector.cachedAt = System.currentTimeMillis();
            AdServerConnector stateMonitor = this.connector;
            AdLoadHelper adLoadHelper = (AdLoadHelper) stateMonitor.listener;
            // Mode 0 forwards results to the caller's callback and then releases this connector's
            // connection.
            AdCallbackWrapper wrapper = new AdCallbackWrapper(adLoadHelper, 0, stateMonitor);
            TargetedAdListener targetedAdListener = (TargetedAdListener) adLoadHelper.delegate;
            // Showing in background is allowed only when the caller gave a callback and the
            // request allowed it.
            boolean showInBackground = targetedAdListener.callback != null && targetedAdListener.fallbackEnabled;
            targetedAdListener.manager.completeRequest(targetedAdListener.requestId, targetedAdListener.placement,
                    wrapper, targetedAdListener.timeoutMs, showInBackground);
        }
    }

    @Override
    public final void onConnecting(ServerConfig serverConfig) {
        isStatusApplicable(ConnectionStatus.CONNECTING, serverConfig);
    }

    @Override
    public final void onDisconnected(ServerConfig serverConfig) {
        isStatusApplicable(ConnectionStatus.DISCONNECTED, serverConfig);
    }

    @Override
    public final void onConnectFailed(ServerConfig serverConfig) {
        if (isStatusApplicable(ConnectionStatus.FAILED_TO_CONNECT, serverConfig)) {
            AdServerConnector adServerConnector = this.connector;
            // Retry through connectToAdServer, which counts this attempt and gives up after
            // maxRetries, or at once if the timeout already fired.
            adServerConnector.connectToAdServer((AdLoadHelper) adServerConnector.listener);
        }
    }

    @Override
    public final void onStateChanged(ConnectionStatus status, ServerConfig serverConfig) {
        isStatusApplicable(status, serverConfig);
    }

    @Override
    public final void onStarting(ServerConfig serverConfig) {
        isStatusApplicable(ConnectionStatus.START, serverConfig);
    }

    /**
     * True only for a non-null config of kind 2. Otherwise the connector's listener is removed, so
     * a single unrelated event stops all later callbacks, onConnected included.
     */
    public final boolean isStatusApplicable(ConnectionStatus status, ServerConfig config) {
        if (config != null && config.isKind(2)) {
            String.format("isStatusChangeApplicable (true): statue: %s, config: %s", status, config.getDisplayName());
            return true;
        }
        Object[] os = new Object[2];
        os[0] = status;
        os[1] = config != null ? config.getDisplayName() : "---";
        String.format("isStatusChangeApplicable (false): statue: %s, config: %s", os);
        AdServerConnector adServerConnector = this.connector;
        adServerConnector.vpnManager.removeListener(adServerConnector.statusListener);
        return false;
    }
}
