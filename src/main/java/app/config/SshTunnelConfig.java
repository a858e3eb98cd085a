/*
 * Holds the SSH tunnel settings read from JSON: credentials, connection timeout, server port, the
 * local and remote ends of the forwarded port, an optional SOCKS proxy, compression, and strict
 * host-key checking. The constructor sets nothing, so any value not supplied stays at 0, false or
 * null. Several JSON keys differ from the field names, for example "timeout" for connectionTimeout
 * and "hostname" for hostName. The class has getters only.
 */
package app.config;

import app.meta.JsonKey;

public class SshTunnelConfig {

    @JsonKey("username")
    private String userName;

    @JsonKey("password")
    private String userPassword;

    @JsonKey("timeout")
    private int connectionTimeout;

    @JsonKey("port")
    private int portNumber;

    /**
     * The local end of the forwarded port; remoteHost and remotePort name where traffic arriving
     * on it is sent.
     */
    @JsonKey("localPort")
    private int localPortNumber;

    @JsonKey("remoteHost")
    private String remoteHostName;

    @JsonKey("remotePort")
    private int remotePortNumber;

    @JsonKey("hostname")
    private String hostName;

    /**
     * The proxy host and port below are read together with this switch.
     */
    @JsonKey("useSocksProxy")
    private boolean shouldUseSocksProxy;

    @JsonKey("socksProxyHost")
    private String socksProxyHostName;

    @JsonKey("socksProxyPort")
    private int socksProxyPortNumber;

    @JsonKey("useCompression")
    private boolean shouldUseCompression;

    @JsonKey("strictHostKeyChecking")
    private boolean StrictHostKeyChecking;

    public SshTunnelConfig() {
    }

    public final int getConnectionTimeout() {

        return connectionTimeout;
    }

    public final String getHostName() {

        return hostName;
    }

    public final int getLocalPortNumber() {

        return localPortNumber;
    }

    public final int getPortNumber() {

        return portNumber;
    }

    public final String getRemoteHostName() {

        return remoteHostName;
    }

    public final int getRemotePortNumber() {

        return remotePortNumber;
    }

    public final String getSocksProxyHostName() {

        return socksProxyHostName;
    }

    public final int getSocksProxyPortNumber() {

        return socksProxyPortNumber;
    }

    public final String getUserName() {

        return userName;
    }

    public final String getUserPassword() {

        return userPassword;
    }

    public final boolean getShouldUseCompression() {

        return shouldUseCompression;
    }

    public final boolean getShouldUseSocksProxy() {

        return shouldUseSocksProxy;
    }

    public final boolean getStrictHostKeyChecking() {
        return StrictHostKeyChecking;
    }
}
