// Stand-in for v2rayNG's V2RayServiceManager with no V2Ray core: "running" means the selected server's outbound answered a TCP connect.
package com.v2ray.ang.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Process;

import com.v2ray.ang.AppConfig;
import com.v2ray.ang.dto.ServerConfig;
import com.v2ray.ang.dto.V2rayConfig;
import com.v2ray.ang.util.MessageUtil;
import com.v2ray.ang.util.MmkvManager;
import com.v2ray.ang.util.SpeedtestUtil;

import java.util.Locale;

/**
 * startV2Ray starts the selected server (MmkvManager) on a background thread: the outbound's
 * address:port must accept a TCP connect within SpeedtestUtil.CONNECT_TIMEOUT_MS, then the UI gets
 * MSG_STATE_START_SUCCESS (31), otherwise MSG_STATE_START_FAILURE (32). While starting or running,
 * a receiver on the service action answers MSG_REGISTER_CLIENT (11/12), MSG_STATE_STOP (41),
 * MSG_MEASURE_DELAY (61, delay in ms as text, "-1" when unreachable) and MSG_STATISTICS (100).
 */
public final class V2RayServiceManager {
    public static final V2RayServiceManager INSTANCE = new V2RayServiceManager();

    private static final int IDLE = 0, STARTING = 1, RUNNING = 2;

    private int state = IDLE;
    /** Bumped on every start and stop, so a start check that finishes late is dropped. */
    private int generation;
    private Context context;
    private ServerConfig currentConfig;
    private long lastStatsTime, lastTxBytes, lastRxBytes;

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
            boolean ok = SpeedtestUtil.INSTANCE.socketConnectTime(host, port) >= 0;
            synchronized (this) {
                if (gen != generation || state != STARTING) {
                    return;
                }
                if (ok) {
                    state = RUNNING;
                    lastStatsTime = System.currentTimeMillis();
                    lastTxBytes = uidTxBytes();
                    lastRxBytes = uidRxBytes();
                } else {
                    release();
                }
                MessageUtil.INSTANCE.sendMsg2UI(app, ok ? AppConfig.MSG_STATE_START_SUCCESS : AppConfig.MSG_STATE_START_FAILURE, "");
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
                        long delay = SpeedtestUtil.INSTANCE.socketConnectTime(outbound.getServerAddress(), outbound.getServerPort());
                        MessageUtil.INSTANCE.sendMsg2UI(app, AppConfig.MSG_MEASURE_DELAY_SUCCESS, String.valueOf(delay));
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

    /** Upload and download speed since the last query, from this app's traffic counters: "up - down". */
    private synchronized String queryStats() {
        long now = System.currentTimeMillis();
        long tx = uidTxBytes(), rx = uidRxBytes();
        double seconds = Math.max(1, now - lastStatsTime) / 1000.0;
        String text = toSpeedString((long) (Math.max(0, tx - lastTxBytes) / seconds)) + " - "
                + toSpeedString((long) (Math.max(0, rx - lastRxBytes) / seconds));
        lastStatsTime = now;
        lastTxBytes = tx;
        lastRxBytes = rx;
        return text;
    }

    private static long uidTxBytes() {
        return Math.max(0, TrafficStats.getUidTxBytes(Process.myUid()));
    }

    private static long uidRxBytes() {
        return Math.max(0, TrafficStats.getUidRxBytes(Process.myUid()));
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
