/*
 * One process-wide instance, built on the application context, tracks the added servers in three
 * views. The views are the list in insertion order, lists per priority group in the order the
 * groups first appear, and a uuid-to-guid map. addServers stores each new server in the engine's
 * store through resolveGuid. selectServer uses a list index to find the guid to mark, and the two
 * filters work on any list passed in.
 */
package servers;

import android.content.Context;

import com.v2ray.ang.dto.ServerConfig;
import com.v2ray.ang.dto.V2rayConfig;
import com.v2ray.ang.util.MmkvManager;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.function.UnaryOperator;

/**
 * The V2Ray servers handed to the V2Ray engine: each is stored in its store under a guid, and kept
 * here by its uuid. The primary filter keeps the servers of the best (lowest) priority group, the
 * secondary one the others.
 */
public final class ServerManager {
    private static ServerManager instance;

    public final Context context;
    public final List<app.config.ServerConfig> servers = new ArrayList<>();
    public final LinkedHashMap<Integer, List<app.config.ServerConfig>> serverGroups = new LinkedHashMap<>();
    public final LinkedHashMap<UUID, ServerEntry> entries = new LinkedHashMap<>();
    public final UnaryOperator<List> primaryFilter = list -> byGroup(list, true);
    public final UnaryOperator<List> secondaryFilter = list -> byGroup(list, false);

    private ServerManager(Context context) {
        this.context = context;
    }

    public static synchronized ServerManager getInstance(Context context) {
        if (instance == null) {
            instance = new ServerManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void addServers(List list) {
        for (Object item : list) {
            app.config.ServerConfig server = (app.config.ServerConfig) item;
            // resolveGuid runs before the put, so a known uuid keeps its guid and is not stored
            // again. It is still added once more to servers and to its group.
            entries.put(server.uuid, new ServerEntry(resolveGuid(server)));
            servers.add(server);
            serverGroups.computeIfAbsent(server.getPriorityGroup(), g -> new ArrayList<>()).add(server);
        }
    }

    /** Marks the server at the index as the one the V2Ray engine starts. */
    public synchronized void selectServer(int index, boolean notify) {
        // An index out of range is ignored, and notify is not read.
        if (index >= 0 && index < servers.size()) {
            MmkvManager.INSTANCE.markServerAsSelected(entries.get(servers.get(index).uuid).guid);
        }
    }

    /**
     * Stores the server in the V2Ray engine's store, from its configuration link
     * ("scheme://[user@]host:port..."), and gives its guid; null when the link has no host.
     */
    public synchronized String resolveGuid(app.config.ServerConfig server) {
        ServerEntry known = entries.get(server.uuid);
        if (known != null) {
            return known.guid;
        }
        try {
            URI link = new URI(server.getConfiguration().trim());
            if (link.getHost() == null) {
                return null;
            }
            V2rayConfig.OutboundBean outbound = new V2rayConfig.OutboundBean(link.getScheme(), link.getHost(), link.getPort());
            return MmkvManager.INSTANCE.encodeServerConfig(server.uuid.toString(), new ServerConfig(server.getCountry(), outbound));
        } catch (Exception e) {
            return null;
        }
    }

    private static List byGroup(List list, boolean best) {
        // An empty list leaves lowest at Integer.MAX_VALUE and gives an empty result.
        int lowest = Integer.MAX_VALUE;
        for (Object item : list) {
            lowest = Math.min(lowest, ((app.config.ServerConfig) item).getPriorityGroup());
        }
        List<Object> kept = new ArrayList<>();
        for (Object item : list) {
            // Keeps the lowest group when best is true and the rest otherwise, in list order:
            // groups 1, 3, 1, 2 give 1, 1 and 3, 2.
            if ((((app.config.ServerConfig) item).getPriorityGroup() == lowest) == best) {
                kept.add(item);
            }
        }
        return kept;
    }
}
