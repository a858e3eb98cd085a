// Stand-in for v2rayNG's MmkvManager over an in-memory store: servers by guid, the selected guid, test delays.
package com.v2ray.ang.util;

import com.v2ray.ang.dto.ServerConfig;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class MmkvManager {
    public static final MmkvManager INSTANCE = new MmkvManager();

    /**
     * These maps live only in memory, so servers, the selection and the delays are gone when the
     * process ends, unlike MMKV, which keeps them on disk.
     */
    private final Map<String, ServerConfig> servers = new LinkedHashMap<>();
    private final Map<String, Long> testDelays = new LinkedHashMap<>();
    private String selectedServer;

    private MmkvManager() {
    }

    /**
     * Stores the config under guid (a new guid when blank) and returns the guid. The first server
     * stored while none is selected becomes the selected one.
     */
    public synchronized String encodeServerConfig(String guid, ServerConfig config) {
        String key = guid == null || guid.trim().isEmpty() ? UUID.randomUUID().toString().replace("-", "") : guid;
        servers.put(key, config);
        if (selectedServer == null || selectedServer.isEmpty()) {
            selectedServer = key;
        }
        return key;
    }

    public synchronized ServerConfig decodeServerConfig(String guid) {
        return guid == null ? null : servers.get(guid);
    }

    /** Stores guid as the selected server; a null guid stores nothing and gives false. */
    public synchronized boolean markServerAsSelected(String guid) {
        if (guid == null) {
            return false;
        }
        selectedServer = guid;
        return true;
    }

    public synchronized String getSelectServer() {
        return selectedServer;
    }

    /** Drops every server, the selection and the test results; returns how many servers there were. */
    public synchronized int removeAllServer() {
        int count = servers.size();
        servers.clear();
        testDelays.clear();
        selectedServer = null;
        return count;
    }

    public synchronized void encodeServerTestDelayMillis(String guid, long testResult) {
        testDelays.put(guid, testResult);
    }

    /** The last test delay stored for guid, or null. */
    public synchronized Long decodeServerTestDelayMillis(String guid) {
        return testDelays.get(guid);
    }
}
