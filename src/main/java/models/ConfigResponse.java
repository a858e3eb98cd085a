/*
 * The version, link list and remote configuration are read from the JSON keys shown. The server
 * list and its uuid index are set later through setServers. serialize writes only the config part
 * back out.
 */
package models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.config.ServerConfig;
import app.meta.JsonKey;
import http2.RemoteConfig;
import wa.n_2;

/**
 * The server data a provider returns: its version, the encrypted server links, and optionally the
 * remote configuration. The servers are filled in after the links are resolved.
 */
public final class ConfigResponse {

    @JsonKey("version")
    private String version;

    @JsonKey("encryptedLinks")
    private List<String> encryptedLinks;

    @JsonKey("config")
    public RemoteConfig config;

    public transient List<ServerConfig> servers = new ArrayList<>();
    /**
     * Stays in step with servers only when both are set through setServers; assigning servers
     * directly leaves it stale.
     */
    public transient Map<UUID, Integer> indexByUuid = new HashMap<>();

    public String getVersion() {
        return version;
    }

    public List<String> getEncryptedLinks() {
        // Never null: a missing list gives a fresh empty one on each call, so additions to it are
        // not kept.
        return encryptedLinks != null ? encryptedLinks : new ArrayList<>();
    }

    public List<ServerConfig> getServers() {
        return servers;
    }

    public void setServers(List<ServerConfig> servers) {
        this.servers = servers;
        Map<UUID, Integer> index = new HashMap<>();
        for (int i = 0; i < servers.size(); i++) {
            // Maps each uuid to its position, so servers A, B give {A:0, B:1}; a repeated uuid
            // keeps its last index.
            index.put(servers.get(i).uuid, i);
        }
        this.indexByUuid = index;
    }

    /** The remote configuration as JSON, "null" when there is none. */
    public String serialize() {
        return new n_2().gson.toJson(config);
    }
}
