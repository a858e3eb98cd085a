// Stand-in for v2rayNG's SpeedtestUtil: TCP connect time to a server, -1 when it cannot be reached.
package com.v2ray.ang.util;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public final class SpeedtestUtil {
    public static final SpeedtestUtil INSTANCE = new SpeedtestUtil();
    public static final int CONNECT_TIMEOUT_MS = 3000;

    private final List<Socket> tcpTestingSockets = new ArrayList<>();

    private SpeedtestUtil() {
    }

    /** Milliseconds (at least 1) a TCP connect to host:port takes, or -1 on failure, timeout or cancel. */
    public long socketConnectTime(String host, int port) {
        Socket socket = new Socket();
        synchronized (this) {
            tcpTestingSockets.add(socket);
        }
        try {
            long start = System.nanoTime();
            socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            // Rounded up: a connect that succeeded took some time, so it never reads as 0 ms.
            return Math.max(1, (System.nanoTime() - start + 999_999L) / 1_000_000L);
        } catch (IOException | IllegalArgumentException e) {
            // Only these two are caught, so any other exception, such as a SecurityException,
            // escapes; v2rayNG catches every Exception, logs it and returns -1.
            return -1;
        } finally {
            synchronized (this) {
                tcpTestingSockets.remove(socket);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Aborts the connects in progress; they give -1. */
    public void closeAllTcpSockets() {
        synchronized (this) {
            for (Socket socket : tcpTestingSockets) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
            tcpTestingSockets.clear();
        }
    }
}
