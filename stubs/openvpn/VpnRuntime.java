// Stand-in for ics-openvpn's running service (OpenVPNService, its management link and process) with no tunnel: reports "connectionState".
package openvpn;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import broadcast.LocalBroadcastHub;
import profile.VpnProfile;

/**
 * start(context, profile) stands for launching OpenVPN with the profile. It reports state names
 * as ics-openvpn does, on the local broadcast "connectionState" (extra "state"):
 * VPN_GENERATE_CONFIG at once, then WAIT, then on a background thread a TCP connect to the first
 * connection's serverName:serverPort (UDP ones too) within CONNECT_TIMEOUT_MS: CONNECTED, else
 * NOPROCESS. While connected the socket is held as the tunnel; every BYTECOUNT_INTERVAL_MS a
 * broadcast without "state" carries "duration" (HH:MM:SS), "byteIn" and "byteOut" (bytes read from
 * and written to it), each "total-speed", e.g. "5.9 KB-2.9 KB/s". The server closing it,
 * management.shutdown() or process.destroy() end the session with one NOPROCESS; with no session they do nothing.
 */
public final class VpnRuntime {
    public static final int CONNECT_TIMEOUT_MS = 5000;
    public static final long BYTECOUNT_INTERVAL_MS = 2000;

    /** The management link: shutdown() asks OpenVPN to exit. */
    public static final Management management = new Management();
    /** The OpenVPN process: destroy() kills it. */
    public static final VpnProcess process = new VpnProcess();

    private static Session current;

    private VpnRuntime() {
    }

    public static final class Management {
        private Management() {
        }

        /** Ends the running session; false when none runs. */
        public boolean shutdown() {
            return endCurrent();
        }
    }

    public static final class VpnProcess {
        private VpnProcess() {
        }

        public void destroy() {
            endCurrent();
        }
    }

    /** Starts the profile, ending a session still running first. */
    public static void start(Context context, VpnProfile profile) {
        Session session;
        synchronized (VpnRuntime.class) {
            if (current != null) {
                current.end(true);
            }
            session = new Session(context.getApplicationContext(), profile);
            current = session;
        }
        session.state("VPN_GENERATE_CONFIG");
        Thread t = new Thread(session::run, "openvpn-stand-in");
        t.setDaemon(true);
        t.start();
    }

    /** Whether a session is starting or running (ics-openvpn's VpnStatus.isVPNActive). */
    public static synchronized boolean isActive() {
        return current != null;
    }

    private static boolean endCurrent() {
        Session session;
        synchronized (VpnRuntime.class) {
            session = current;
            current = null;
        }
        return session != null && session.end(true);
    }

    private static final class Session {
        final Context context;
        final VpnProfile profile;
        boolean ended;
        Socket socket;
        Timer timer;
        volatile long connectedAt;
        volatile long bytesIn;
        long bytesOut;
        long lastIn, lastOut, lastCountAt;

        Session(Context context, VpnProfile profile) {
            this.context = context;
            this.profile = profile;
        }

        void run() {
            Connection c = profile.connections != null && profile.connections.length > 0 ? profile.connections[0] : null;
            Socket s = new Socket();
            synchronized (this) {
                if (ended) {
                    return;
                }
                socket = s;
                state("WAIT");
            }
            try {
                if (c == null) {
                    throw new IOException("no remote");
                }
                s.connect(new InetSocketAddress(c.serverName, Integer.parseInt(c.serverPort.trim())), CONNECT_TIMEOUT_MS);
            } catch (IOException | IllegalArgumentException e) {
                synchronized (VpnRuntime.class) {
                    if (current == this) {
                        current = null;
                    }
                }
                end(true);
                return;
            }
            synchronized (this) {
                if (ended) {
                    return;
                }
                connectedAt = SystemClock.elapsedRealtime();
                lastCountAt = System.currentTimeMillis();
                // ics-openvpn reports further states between WAIT and CONNECTED, such as AUTH,
                // GET_CONFIG and ASSIGN_IP; this stub goes straight to CONNECTED once the socket
                // connects.
                state("CONNECTED");
                timer = new Timer("openvpn-bytecount", true);
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        byteCount();
                    }
                }, BYTECOUNT_INTERVAL_MS, BYTECOUNT_INTERVAL_MS);
            }
            byte[] buf = new byte[4096];
            try {
                InputStream in = s.getInputStream();
                int n;
                while ((n = in.read(buf)) >= 0) {
                    bytesIn += n;
                }
            } catch (IOException ignored) {
            }
            synchronized (VpnRuntime.class) {
                if (current == this) {
                    current = null;
                }
            }
            end(true);
        }

        /** Closes the tunnel; with report, sends NOPROCESS the first time. Returns whether this call ended it. */
        synchronized boolean end(boolean report) {
            if (ended) {
                return false;
            }
            ended = true;
            if (timer != null) {
                timer.cancel();
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
            if (report) {
                state("NOPROCESS");
            }
            return true;
        }

        synchronized void byteCount() {
            if (ended || connectedAt == 0) {
                return;
            }
            long seconds = (SystemClock.elapsedRealtime() - connectedAt) / 1000;
            long now = System.currentTimeMillis();
            double interval = Math.max(1, now - lastCountAt) / 1000.0;
            long in = bytesIn;
            // Nothing here adds to bytesOut, so "byteOut" always reads "0 B-0 B/s", whereas a real
            // tunnel counts the bytes it sends.
            Intent intent = new Intent("connectionState")
                    .putExtra("duration", String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60))
                    .putExtra("byteIn", humanReadable(in) + "-" + humanReadable((long) ((in - lastIn) / interval)) + "/s")
                    .putExtra("byteOut", humanReadable(bytesOut) + "-" + humanReadable((long) ((bytesOut - lastOut) / interval)) + "/s");
            lastIn = in;
            lastOut = bytesOut;
            lastCountAt = now;
            LocalBroadcastHub.getInstance(context).sendBroadcast(intent);
        }

        void state(String name) {
            LocalBroadcastHub.getInstance(context).sendBroadcast(new Intent("connectionState").putExtra("state", name));
        }
    }

    private static String humanReadable(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(1024));
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(1024, exp), "KMGTPE".charAt(exp - 1));
    }
}
