/*
 * Describes one VPN server as read from JSON: credentials, country, raw configuration, tags,
 * priority group, optional SSH-tunnel or Brabevia settings, and a ServerType. getProtocol and
 * getKind map the type onto a Protocol and onto kind 1 or 2. getLatency and getDisplayName build
 * values for display from these fields and the app-wide settings. The uuid, flags and latency
 * fields are not JSON-keyed. Two fixed UUIDs mark the built-in default servers.
 */
package app.config;

import app.common.SharedRandom;
import app.meta.JsonKey;
import app.model.ServerInfo;
import app.vpn.CheckerType;
import app.vpn.Protocol;
import app.vpn.ServerType;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class ServerConfig implements ServerInfo, Cloneable {

    public static final UUID FIRST_ID = UUID.fromString("00000000-0000-0000-0000-000000000001");
    public static final UUID SECOND_ID = UUID.fromString("00000000-0000-0000-0000-000000000002");

    public static final List<ServerConfig> DEFAULT_SERVERS;

    public static final List<Protocol> SUPPORTED_TYPES;

    public static final int DEFAULT_GROUP;

    static {

        // these are created before DEFAULT_GROUP is assigned, so they keep group 0
        ServerConfig first = new ServerConfig();
        first.uuid = FIRST_ID;
        ServerConfig second = new ServerConfig();
        second.uuid = SECOND_ID;
        // Arrays.asList gives a fixed-size list, so this list cannot be added to or removed from.
        DEFAULT_SERVERS = Arrays.asList(first, second);

        ArrayList<Protocol> supported = new ArrayList<>(1);
        supported.add(Protocol.V2Ray);
        SUPPORTED_TYPES = Collections.unmodifiableList(supported);

        DEFAULT_GROUP = 10;
    }

    @JsonKey("username")
    private String username;

    @JsonKey("password")
    private String password;

    @JsonKey("country")
    private String country;

    @JsonKey("countryCode")
    private String countryCode;

    @JsonKey("configuration")
    private String configuration;

    @JsonKey("tags")
    private List<String> tags;

    /**
     * DEFAULT_GROUP is 10 by the time any later instance is built, but it is still 0 while the
     * static block runs.
     */
    @JsonKey("group")
    private int priorityGroup = ServerConfig.DEFAULT_GROUP;

    @JsonKey("sshTunnel")
    private SshTunnelConfig sshTunnel;

    @JsonKey("brabevia")
    private BrabeviaConfig brabeVia;

    @JsonKey("type")
    private ServerType type;

    @JsonKey("templateOptions")
    private List<Map<String, String>> templateOptions;

    @JsonKey("checkerType")
    private CheckerType checkerType;

    // only InMemory
    public UUID uuid;
    public ArrayList flags = new ArrayList();
    public long latency;
    public long lastLatency;

    public ServerConfig() {

        // Each new instance gets a random UUID; only the two default servers have it replaced with
        // FIRST_ID or SECOND_ID.
        uuid = UUID.randomUUID();
    }

    public static boolean isDefaultServerId(UUID uuid) {

        // A null uuid returns false.
        return uuid != null && (uuid.equals(ServerConfig.FIRST_ID) || uuid.equals(ServerConfig.SECOND_ID));
    }

    @Override
    public final ServerConfig clone() {

        try {

            // super.clone already copies every field, including uuid and latency, as a shallow
            // copy.
            ServerConfig config = (ServerConfig) super.clone();

            config.username = username;
            config.password = password;
            config.country = country;
            config.countryCode = countryCode;
            config.configuration = configuration;
            config.tags = tags;
            config.priorityGroup = priorityGroup;
            config.brabeVia = brabeVia;
            config.sshTunnel = sshTunnel;
            config.type = type;
            config.checkerType = checkerType;
            config.templateOptions = templateOptions;
            // flags is the only field given a new list, so adding a flag to the clone leaves the
            // original unchanged; tags, templateOptions, brabeVia and sshTunnel stay shared
            // between the two.
            config.flags = new ArrayList(flags);

            return config;

        } catch (CloneNotSupportedException e) {

            // Cannot be reached, because the class implements Cloneable.
            throw new AssertionError();
        }
    }

    public final int getKind() {

        // Switching on a null type throws NullPointerException. Every type not listed below,
        // OpenVPN included, falls into kind 1; only the three AdServer types give kind 2.
        switch (type) {

            case V2Ray:
            case V2RayCustom:
            case V2RayCustomTemplate:
            default:

                return 1;

            case V2RayAdServer:
            case V2RayCustomAdServer:
            case V2RayCustomTemplateAdServer:

                return 2;
        }
    }

    public final CheckerType getCheckerType() {

        return checkerType;
    }

    public final String getConfiguration() {

        return configuration;
    }

    public final String getCountry() {

        return country;
    }

    public final String getCountryCode() {

        return countryCode;
    }

    public final long getLatency() {

        // A random latency is made up only when no real latency (zero or below) has been stored,
        // the app-wide flag allows it, and the protocol is not in SUPPORTED_TYPES, which means any
        // type other than V2Ray.
        if (latency <= 0L && AppConfig.EnableRandomLatency) {

            Protocol protocol = getProtocol();

            if (!SUPPORTED_TYPES.contains(protocol)) {

                int min = AppConfig.RandomLatencyMin;
                int max = AppConfig.RandomLatencyMax;

                // Gives a value from min up to max - 1. For example, min 50 and max 300 gives
                // nextInt(250) + 50, which is 50 to 299; max must be greater than min or nextInt
                // throws.
                return SharedRandom.random.nextInt(max - min) + min;
            }
        }

        return latency;
    }

    public final String getDisplayName() {

        String name = country != null && !country.trim().isEmpty() ? country : "Server";
        int id;

        if (configuration != null && !configuration.trim().isEmpty()) {

            // The result is 0 to 9999, and the same configuration string always gives the same
            // number; without a configuration, a new random number is drawn on each call.
            id = Math.abs((configuration.hashCode()) % 10000);

        } else {

            id = new Random().nextInt(10000);
        }

        String extra = "";

        if (this.type == ServerType.V2RayCustomTemplate || this.type == ServerType.V2RayCustomTemplateAdServer) {

            // Template types add "-" and a number from 0 to 99 taken from the option list's hash,
            // so servers with different options get different names.
            extra = "-" + Math.abs(templateOptions.hashCode() % 100);
        }

        String flag = "";

        if (countryCode != null && countryCode.length() == 2) {

            String code = (countryCode.equalsIgnoreCase("uk") ? "gb" : countryCode).toUpperCase();
            StringBuilder flagBuilder = new StringBuilder();

            // map each letter to its regional indicator symbol
            for (int i = 0; i < code.length(); i++) {

                // Adding 127397 moves 'A' to 'Z' onto the regional indicator letters, and two of
                // them show as a flag. For example, "uk" becomes "GB", giving code points 127468
                // and 127463.
                flagBuilder.appendCodePoint(code.charAt(i) + 127397);
            }

            flag = flagBuilder.toString();
        }

        StringBuilder sb = new StringBuilder();

        // For example, "🇬🇧 Britain #1234", or " Server #1234" when there is no country and no
        // two-letter code.
        return sb.append(flag).append(" ").append(name).append(" #").append(id).append(extra).toString();
    }

    public final String getPassword() {

        return password;
    }

    public final int getPriorityGroup() {

        return priorityGroup;
    }

    public final Protocol getProtocol() {

        switch (type) {

            case V2Ray:
            case V2RayCustom:
            case V2RayCustomTemplate:
            case V2RayAdServer:
            case V2RayCustomAdServer:
            case V2RayCustomTemplateAdServer:

                return Protocol.V2Ray;

            case OpenVPN:

                return Protocol.OpenVPN;

            case BrabeviaOVPN:

                return Protocol.BrabeviaOVPN;

            case SshTunnelOVPN:

                return Protocol.SshTunnelOVPN;
        }

        // Reached only for a ServerType not listed above; the message is the type's name.
        throw new InvalidParameterException(type.name());
    }

    public final BrabeviaConfig getBrabeviaConfig() {

        return brabeVia;
    }

    public final SshTunnelConfig getSshTunnelConfig() {

        return sshTunnel;
    }

    public final List getTags() {

        return tags;
    }

    public final List getTemplateOptions() {

        return templateOptions;
    }

    public final ServerType getType() {

        return type;
    }

    public final String getUsername() {

        return username;
    }

    public final boolean hasAnyFlag(DummyFlag... values) {

        // Returns true as soon as one value is found; with no arguments the result is false.
        for (DummyFlag value : values) {

            if (flags.contains(value)) {

                return true;
            }
        }

        return false;
    }

    public final boolean isKindTwo() {

        return isKind(2);
    }

    public final boolean isKind(int n) {

        return n == getKind();
    }

    public final boolean isCustomTemplate() {

        return type == ServerType.V2RayCustomTemplate || type == ServerType.V2RayCustomTemplateAdServer;
    }

    public final void clearCheckerType() {

        checkerType = CheckerType.None;
    }

    public final void addTemplateOption(Map templateOptions) {

        // Replaces any existing options with a new list holding just this one map, rather than
        // adding to the old list.
        this.templateOptions = new ArrayList<>();
        this.templateOptions.add(templateOptions);
    }
}
