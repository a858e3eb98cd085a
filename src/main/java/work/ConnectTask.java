/*
 * Runs on a worker thread: it configures and connects a JSch session for the engine's
 * pendingConfig, opens the local port forward, records the session, and then has the OpenVPN owner
 * connect. The steps must stay in this order, because forwarding needs a connected session and
 * OpenVPN connects through that forward. Only JSchException is caught and turned into a
 * FAILED_TO_CONNECT event.
 */
package work;

import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.ProxySOCKS5;
import com.jcraft.jsch.Session;

import java.util.ArrayList;

import app.common.ConnectionStatus;
import app.config.ServerConfig;
import app.config.SshTunnelConfig;
import app.event.VpnEvent;
import app.event.VpnEventListener;
import app.vpn.SshTunnelEngine;

/**
 * Opens the SSH session of an SshTunnelEngine's pending server, forwards its local port to the
 * remote one, then connects OpenVPN through the forward. A failure is reported as
 * FAILED_TO_CONNECT to the OpenVPN engine's listeners.
 */
public final class ConnectTask implements Runnable {
    public final int kind;
    public final SshTunnelEngine engine;

    public ConnectTask(int kind, SshTunnelEngine engine) {
        this.kind = kind;
        this.engine = engine;
    }

    @Override
    public void run() {
        ServerConfig config = engine.pendingConfig;
        SshTunnelConfig ssh = config.getSshTunnelConfig();
        try {
            Session session = engine.jsch.getSession(ssh.getUserName(), ssh.getHostName(), ssh.getPortNumber());
            session.setPassword(ssh.getUserPassword());
            // Host key checking is set from the config as the literal "yes" or "no" that JSch
            // expects.
            session.setConfig("StrictHostKeyChecking", ssh.getStrictHostKeyChecking() ? "yes" : "no");
            if (ssh.getShouldUseCompression()) {
                // Compression is offered in preference order, with "none" last so a server without
                // zlib still connects.
                session.setConfig("compression.s2c", "zlib@openssh.com,zlib,none");
                session.setConfig("compression.c2s", "zlib@openssh.com,zlib,none");
            }
            if (ssh.getShouldUseSocksProxy()) {
                session.setProxy(new ProxySOCKS5(ssh.getSocksProxyHostName(), ssh.getSocksProxyPortNumber()));
            }
            // The session's options and proxy must all be set before this call, since they apply
            // when the connection opens.
            session.connect(ssh.getConnectionTimeout());
            session.setPortForwardingL(ssh.getLocalPortNumber(), ssh.getRemoteHostName(), ssh.getRemotePortNumber());
            // The session is stored before the notification update and the OpenVPN connect, which
            // read it from the engine.
            engine.session = session;
            SshTunnelEngine.updateNotification(engine);
            engine.owner.connect(config);
        } catch (JSchException e) {
            y8.c_2.a().b(e);
            VpnEvent failed = new VpnEvent(1, ConnectionStatus.FAILED_TO_CONNECT, config, null);
            // The listener list is copied so a listener that unregisters during onEvent does not
            // disturb the iteration.
            for (VpnEventListener listener : new ArrayList<>(engine.owner.listeners)) {
                listener.onEvent(failed);
            }
        }
    }
}
