// Stand-in for v2rayNG's V2RayTestService (run in-process): config delay tests by TCP connect time, and their cancel.
package com.v2ray.ang.service;

import android.content.Context;

import app.tuple.Pair;

import com.v2ray.ang.AppConfig;
import com.v2ray.ang.dto.ServerConfig;
import com.v2ray.ang.dto.V2rayConfig;
import com.v2ray.ang.util.MessageUtil;
import com.v2ray.ang.util.MmkvManager;
import com.v2ray.ang.util.SpeedtestUtil;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * MSG_MEASURE_CONFIG (7) takes a Pair(key, guid): the stored server of guid is timed and the UI
 * gets MSG_MEASURE_CONFIG_SUCCESS (71) with Pair(key, Pair(guid, Long delay)), -1 when unreachable
 * or unknown. MSG_MEASURE_CONFIG_CANCEL (72) aborts the tests in flight; they send nothing.
 */
public final class V2RayTestService {
    public static final V2RayTestService INSTANCE = new V2RayTestService();

    private final ExecutorService pool = Executors.newFixedThreadPool(10, r -> {
        Thread t = new Thread(r, "v2ray-test");
        t.setDaemon(true);
        return t;
    });
    private volatile int generation;

    private V2RayTestService() {
    }

    public void onMessage(Context ctx, int what, Serializable content) {
        switch (what) {
            case AppConfig.MSG_MEASURE_CONFIG: {
                Pair<?, ?> request = (Pair<?, ?>) content;
                Object key = request.first;
                String guid = (String) request.second;
                int gen = generation;
                pool.execute(() -> {
                    if (gen != generation) {
                        return;
                    }
                    ServerConfig config = MmkvManager.INSTANCE.decodeServerConfig(guid);
                    V2rayConfig.OutboundBean outbound = config == null ? null : config.getProxyOutbound();
                    // Only a TCP connect is timed here, whereas v2rayNG runs the config in its
                    // core and times an HTTP request through it.
                    long delay = outbound == null || outbound.getServerAddress() == null || outbound.getServerPort() == null
                            ? -1 : SpeedtestUtil.INSTANCE.socketConnectTime(outbound.getServerAddress(), outbound.getServerPort());
                    if (gen == generation) {
                        MessageUtil.INSTANCE.sendMsg2UI(ctx, AppConfig.MSG_MEASURE_CONFIG_SUCCESS,
                                new Pair<>(key, new Pair<>(guid, Long.valueOf(delay))));
                    }
                });
                break;
            }
            case AppConfig.MSG_MEASURE_CONFIG_CANCEL:
                generation++;
                SpeedtestUtil.INSTANCE.closeAllTcpSockets();
                break;
            default:
                break;
        }
    }
}
