/*
 * Holds the settings for a tunnel that runs OpenVPN through a local stunnel client: the remote
 * host and port, a pre-shared key identity and key, extra options, and the local accept port.
 * Apart from getConfig, which builds two OpenVPN lines from acceptLocal, the class only returns
 * its fields.
 */
package app.config;

import app.meta.JsonKey;

import java.util.Map;

public class BrabeviaConfig {

    @JsonKey("acceptLocal")
    private int acceptLocal;

    @JsonKey("hostName")
    private String hostName;

    @JsonKey("otherOptions")
    private Map<String, String> otherOptions;

    @JsonKey("port")
    private int port;

    @JsonKey("pskIdentity")
    private String pskIdentity;

    @JsonKey("pskKey")
    private String pskKey;

    public BrabeviaConfig() {



    }

    public final int getAcceptLocal() {

        return acceptLocal;
    }

    public final String getHostName() {

        return hostName;
    }

    /**
     * Returns the stored map itself as a raw Map, so changes made by a caller show up in this
     * config.
     */
    public final Map getOtherOptions() {

        return otherOptions;
    }

    public final int getPort() {

        return port;
    }

    public final String getPskIdentity() {

        return pskIdentity;
    }

    /**
     * The OpenVPN options that send the tunnel through the local stunnel client: its accept port
     * over TCP.
     */
    public final String getConfig() {

        return "remote 127.0.0.1 " + acceptLocal + "\nproto tcp\n";
    }

    public final String getPskKey() {

        return pskKey;
    }
}
