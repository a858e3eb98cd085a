/*
 * Runs an SSH tunnel beside an owning OpenVpnEngine. connect() stores the config as pending and
 * starts the shared ConnectTask on a new thread, returning at once. disconnect() copies the
 * pending config to active and tells the owner to disconnect. If a session is open, it then
 * removes the local port forward, closes the JSch session and cancels the tunnel notification.
 * updateNotification posts an establishing-tunnel notice on the channel the constructor creates,
 * naming the pending config's country.
 */
package app.vpn;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.google.android.gms.internal.ads.c0_2;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.ixnoza.sparkvpn.R;

import app.config.ServerConfig;

import engine.EngineBase;

import java.lang.ref.SoftReference;

import notification.NotificationHelper;

import app.event.VpnEventListener;

import vpncore.VpnEngine;

import work.ConnectTask;

/**
 * SSH tunnel engine layered on OpenVpnEngine: the owner handles listeners and shutdown, and this
 * class adds the JSch session and its notification.
 */
public final class SshTunnelEngine extends EngineBase implements VpnEngine {

    public final OpenVpnEngine owner;
    /**
     * The same id is used by notify in updateNotification and by cancel in disconnect, so
     * disconnect removes the notice that was posted.
     */
    public final int notificationId = 1623130911;
    public final NotificationManager notificationManager;
    public final JSch jsch;
    public final Context context;
    public static SshTunnelEngine instance;

    public ServerConfig activeConfig;
    /**
     * Set by connect and read by updateNotification; disconnect copies it into activeConfig to
     * find the forwarded port.
     */
    public ServerConfig pendingConfig;

    /**
     * A single runnable instance is reused: each connect call starts a fresh Thread around it.
     */
    public final ConnectTask connectRunnable = new ConnectTask(5, this);
    public Session session;

    public SshTunnelEngine(Context context, OpenVpnEngine owner) {
        super(1);
        this.context = context;
        this.owner = owner;

        this.jsch = new JSch();
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, so older versions skip creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createChannel(context, "openvpn_newstat", context.getString(R.string.channel_name_background), NotificationManager.IMPORTANCE_NONE
                    , Color.BLUE, Notification.VISIBILITY_PRIVATE);
        }
    }

    /**
     * The service reference is ignored by this engine.
     */
    @Override
    public final void attach(SoftReference pVpnService) {
    }

    @Override
    public final void addListener(VpnEventListener pEventListener) {
        // Listeners are registered on the owner, which reports the tunnel's states.
        owner.addListener(pEventListener);
    }

    @Override
    public final void disconnect() {
        // This assignment must come before the session cleanup, because the local port number is
        // read from activeConfig.
        activeConfig = pendingConfig;
        owner.disconnect();
        if (session != null) {
            try {
                session.delPortForwardingL(activeConfig.getSshTunnelConfig().getLocalPortNumber());
                session.disconnect();
                session = null;
                notificationManager.cancel(notificationId);
            } catch (JSchException e) {
                y8.c_2.a().b(e);
            }
        }
    }

    @Override
    public final c0_2 connect(ServerConfig serverConfig) {
        pendingConfig = serverConfig;
        new Thread(connectRunnable).start();
        // Returns before the connect thread has done anything; the config must carry an SSH tunnel
        // config for the host name.
        return new c0_2(serverConfig.getSshTunnelConfig().getHostName());
    }

    /**
     * Reads pendingConfig, so it is only usable after connect has stored a config.
     */
    public static void updateNotification(SshTunnelEngine pTunnelEngine) {
        final Context appCtx = pTunnelEngine.context;
        String displayName = appCtx.getString(R.string.app_name) + " - " + pTunnelEngine.pendingConfig.getCountry();

        String detail = appCtx.getString(R.string.establishing_tunnel, "Stable");

        Notification notification = NotificationHelper.createBuilder(appCtx, "openvpn_newstat", displayName, detail).a();

        pTunnelEngine.notificationManager.notify(pTunnelEngine.notificationId, notification);
    }
}
