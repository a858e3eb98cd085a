/*
 * Sends delay measurements to the V2Ray test service. measureServers posts the shared
 * StatsCollector on the main looper, optionally removing a pending post first. When it runs, it
 * snapshots ServerManager's servers and sends one message per server that has an entry with a
 * guid, counting each in VpnConnectionManager.instanceCount before sending.
 */
package helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.v2ray.ang.util.MessageUtil;

import java.util.ArrayList;

import app.config.ServerConfig;
import app.tuple.Pair;
import app.vpn.VpnConnectionManager;
import servers.ServerEntry;
import servers.ServerManager;

/**
 * Measures the real delay of the V2Ray servers through the V2Ray test service. Each test in flight
 * is counted in VpnConnectionManager.instanceCount; its answer comes back as message 71.
 */
public final class VpnHelper {
    /** The V2Ray test service's request to measure one server. */
    public static final int MSG_MEASURE_CONFIG = 7;

    /**
     * Created once by getInstance and kept for the life of the process.
     */
    private static VpnHelper instance;

    public final Context context;
    /**
     * There is a single collector, so flush can find and remove its pending posts.
     */
    public final StatsCollector statsCollector = new StatsCollector();

    private VpnHelper(Context context) {
        this.context = context;
    }

    public static synchronized VpnHelper getInstance(Context context) {
        if (instance == null) {
            // Holding the application context keeps the singleton from retaining an activity.
            instance = new VpnHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Measures every V2Ray server after the delay. With replacePending, a measurement still waiting
     * to start is dropped first.
     */
    public void measureServers(int delayMs, boolean replacePending) {
        if (replacePending) {
            statsCollector.flush();
        }
        // Without replacePending, two calls queue two runs, and every server is then measured
        // twice.
        statsCollector.handler.postDelayed(statsCollector, delayMs);
    }

    /** The measurement waiting to start. */
    public final class StatsCollector implements Runnable {
        final Handler handler = new Handler(Looper.getMainLooper());

        /** Drops the measurement waiting to start. */
        public void flush() {
            // Removes every pending post of this collector, not just the latest one.
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            ServerManager manager = ServerManager.getInstance(context);
            ArrayList<ServerConfig> servers;
            // The list is copied under the manager's lock, so the loop does not iterate a list
            // that changes meanwhile.
            synchronized (manager) {
                servers = new ArrayList<>(manager.servers);
            }
            for (ServerConfig server : servers) {
                ServerEntry entry = manager.entries.get(server.uuid);
                // Servers without an entry or guid are skipped and not counted.
                if (entry != null && entry.guid != null) {
                    // The counter is raised before sending, so it already includes a test whose
                    // answer arrives quickly.
                    VpnConnectionManager.instanceCount.incrementAndGet();
                    MessageUtil.INSTANCE.sendMsg2TestService(context, MSG_MEASURE_CONFIG, new Pair<>(server.uuid, entry.guid));
                }
            }
        }
    }
}
