// Stand-in for v2rayNG's V2RayServiceManager with no V2Ray core: "running" means a TCP connection to the selected server's outbound is held as the tunnel.
package com.v2ray.ang.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.v2ray.ang.AppConfig;
import com.v2ray.ang.dto.ServerConfig;
import com.v2ray.ang.dto.V2rayConfig;
import com.v2ray.ang.util.MessageUtil;
import com.v2ray.ang.util.MmkvManager;
import com.v2ray.ang.util.SpeedtestUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * startV2Ray starts the selected server (MmkvManager) on a background thread: the outbound's
 * address:port must accept a TCP connect within SpeedtestUtil.CONNECT_TIMEOUT_MS, then the UI gets
 * MSG_STATE_START_SUCCESS (31), otherwise MSG_STATE_START_FAILURE (32). The connection is then
 * held as the tunnel, and every STATS_INTERVAL_MS the UI gets MSG_STATISTICS (100) with the speeds
 * of the bytes it carried since the last report, "up - down". While starting or running, a
 * receiver on the service action answers MSG_REGISTER_CLIENT (11/12), MSG_STATE_STOP (41),
 * MSG_MEASURE_DELAY (61, the delay in ms as a number, or a failure text when unreachable) and
 * MSG_STATISTICS (100).
 */
public final class V2RayServiceManager {
    public static final V2RayServiceManager INSTANCE = new V2RayServiceManager();

    public static final long STATS_INTERVAL_MS = 3000;
    private static final int IDLE = 0, STARTING = 1, RUNNING = 2;

    private int state = IDLE;
    /** Bumped on every start and stop, so a start check that finishes late is dropped. */
    private int generation;
    private Context context;
    private ServerConfig currentConfig;
    private long lastStatsTime, lastTxBytes, lastRxBytes;
    private long txBytes, rxBytes;
    private Socket tunnel;
    private Timer statsTimer;

    private final BroadcastReceiver msgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            onServiceMessage(intent.getIntExtra("key", 0));
        }
    };

    private V2RayServiceManager() {
    }

    public synchronized boolean isRunning() {
        return state == RUNNING;
    }

    public void startV2Ray(Context ctx) {
        Context app = ctx.getApplicationContext();
        String guid = MmkvManager.INSTANCE.getSelectServer();
        ServerConfig config = guid == null ? null : MmkvManager.INSTANCE.decodeServerConfig(guid);
        V2rayConfig.OutboundBean outbound = config == null ? null : config.getProxyOutbound();
        final int gen;
        synchronized (this) {
            if (state != IDLE) {
                if (context == app) {
                    return;
                }
                // Left running by another Application (a previous Robolectric test): that one is gone.
                release();
            }
            if (outbound == null || outbound.getServerAddress() == null || outbound.getServerPort() == null) {
                MessageUtil.INSTANCE.sendMsg2UI(app, AppConfig.MSG_STATE_START_FAILURE, "");
                return;
            }
            state = STARTING;
            gen = ++generation;
            context = app;
            currentConfig = config;
            IntentFilter filter = new IntentFilter(AppConfig.broadcastActionService(app));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                app.registerReceiver(msgReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                app.registerReceiver(msgReceiver, filter);
            }
        }
        String host = outbound.getServerAddress();
        int port = outbound.getServerPort();
        Thread t = new Thread(() -> {
            Socket socket = new Socket();
            boolean ok;
            try {
                // Here the start fails when the server refuses the connection or the connect times
                // out, whereas v2rayNG's core starts without contacting the server.
                socket.connect(new InetSocketAddress(host, port), SpeedtestUtil.CONNECT_TIMEOUT_MS);
                ok = true;
            } catch (IOException | IllegalArgumentException e) {
                ok = false;
            }
            synchronized (this) {
                if (gen != generation || state != STARTING) {
                    close(socket);
                    return;
                }
                if (ok) {
                    state = RUNNING;
                    tunnel = socket;
                    txBytes = rxBytes = lastTxBytes = lastRxBytes = 0;
                    lastStatsTime = System.currentTimeMillis();
                    statsTimer = new Timer("v2ray-stats", true);
                    statsTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            onServiceMessage(AppConfig.MSG_STATISTICS);
                        }
                    }, STATS_INTERVAL_MS, STATS_INTERVAL_MS);
                } else {
                    close(socket);
                    release();
                }
                MessageUtil.INSTANCE.sendMsg2UI(app, ok ? AppConfig.MSG_STATE_START_SUCCESS : AppConfig.MSG_STATE_START_FAILURE, "");
            }
            if (ok) {
                carry(socket, gen);
            }
        }, "v2ray-start");
        t.setDaemon(true);
        t.start();
    }

    /** Stops the service and tells the UI (MSG_STATE_STOP_SUCCESS); nothing happens when none runs. */
    public synchronized void stopV2rayPoint() {
        if (state == IDLE) {
            return;
        }
        release();
        MessageUtil.INSTANCE.sendMsg2UI(context, AppConfig.MSG_STATE_STOP_SUCCESS, "");
    }

    private void release() {
        state = IDLE;
        generation++;
        currentConfig = null;
        if (statsTimer != null) {
            statsTimer.cancel();
            statsTimer = null;
        }
        if (tunnel != null) {
            close(tunnel);
            tunnel = null;
        }
        try {
            context.unregisterReceiver(msgReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    private void onServiceMessage(int what) {
        Context app;
        ServerConfig config;
        synchronized (this) {
            app = context;
            config = currentConfig;
        }
        switch (what) {
            case AppConfig.MSG_REGISTER_CLIENT:
                MessageUtil.INSTANCE.sendMsg2UI(app, isRunning() ? AppConfig.MSG_STATE_RUNNING : AppConfig.MSG_STATE_NOT_RUNNING, "");
                break;
            case AppConfig.MSG_STATE_STOP:
                stopV2rayPoint();
                break;
            case AppConfig.MSG_MEASURE_DELAY:
                if (config != null) {
                    V2rayConfig.OutboundBean outbound = config.getProxyOutbound();
                    Thread t = new Thread(() -> {
                        // Only a TCP connect to the server is timed here, whereas v2rayNG times an
                        // HTTP request sent through the running proxy.
                        long delay = SpeedtestUtil.INSTANCE.socketConnectTime(outbound.getServerAddress(), outbound.getServerPort());
                        MessageUtil.INSTANCE.sendMsg2UI(app, AppConfig.MSG_MEASURE_DELAY_SUCCESS, delay >= 0 ? String.valueOf(delay)
                                : "Failed: " + outbound.getServerAddress() + ":" + outbound.getServerPort() + " is unreachable");
                    }, "v2ray-delay");
                    t.setDaemon(true);
                    t.start();
                }
                break;
            case AppConfig.MSG_STATISTICS:
                if (isRunning()) {
                    MessageUtil.INSTANCE.sendMsg2UI(app, AppConfig.MSG_STATISTICS, queryStats());
                }
                break;
            default:
                break;
        }
    }

    /** Reads the tunnel until it closes, counting what it carries; bytes of an ended run are not counted. */
    private void carry(Socket socket, int gen) {
        byte[] buf = new byte[4096];
        try {
            InputStream in = socket.getInputStream();
            int n;
            while ((n = in.read(buf)) >= 0) {
                synchronized (this) {
                    if (gen == generation) {
                        rxBytes += n;
                    }
                }
            }
        } catch (IOException ignored) {
        }
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /** Upload and download speed since the last query, from the bytes the tunnel carried: "up - down". */
    private synchronized String queryStats() {
        long now = System.currentTimeMillis();
        // Nothing is ever written to the tunnel or added to txBytes, so the upload figure here is
        // always 0 B/s.
        long tx = txBytes, rx = rxBytes;
        double seconds = Math.max(1, now - lastStatsTime) / 1000.0;
        String text = toSpeedString((long) (Math.max(0, tx - lastTxBytes) / seconds)) + " - "
                + toSpeedString((long) (Math.max(0, rx - lastRxBytes) / seconds));
        lastStatsTime = now;
        lastTxBytes = tx;
        lastRxBytes = rx;
        return text;
    }

    private static String toSpeedString(long bytesPerSecond) {
        if (bytesPerSecond < 1024) {
            return bytesPerSecond + " B/s";
        }
        double value = bytesPerSecond / 1024.0;
        String[] units = {"KB/s", "MB/s", "GB/s"};
        int i = 0;
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[i]);
    }
}
