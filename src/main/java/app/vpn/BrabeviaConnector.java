/*
 * Connects to a server by first launching a local brabevia client configured for it, then asking
 * the OpenVPN engine to connect. connect always calls disconnect first, which stops the last
 * launcher's process and the delegate. launcher is replaced on every connect and is what the next
 * disconnect stops. Status notifications share one channel and one id, and listeners go straight
 * to the delegate.
 */
package app.vpn;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.google.android.gms.internal.ads.c0_2;
import com.ixnoza.sparkvpn.R;

import engine.EngineBase;
import app.config.ServerConfig;
import app.event.VpnEventListener;
import notification.NotificationHelper;
import app.brabevia.CipherList;
import app.brabevia.CipherSuite;
import app.brabevia.ConfigEntry;
import app.brabevia.KeyValue;
import app.brabevia.SectionWriter;
import app.brabevia.BrabeviaLauncher;
import app.brabevia.ToggleValue;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import vpncore.VpnEngine;

/**
 * Starts a tunnel by writing a brabevia client section for the server, then handing the connection
 * to the OpenVPN engine.
 */
public final class BrabeviaConnector extends EngineBase implements VpnEngine {

    public static BrabeviaConnector instance;
    /**
     * Tunnel work after the brabevia setup goes to this engine; disconnect and addListener are
     * passed on to it too.
     */
    public final OpenVpnEngine delegate;

    public final Context context;
    /**
     * A fixed id means each notify() replaces the previous status notification.
     */
    public final int notificationId = 1623130911;

    public final NotificationManager notificationManager;
    /** The launcher of the last start, whose brabevia process disconnect stops. */
    public BrabeviaLauncher launcher;
    public BrabeviaConnector(Context context, OpenVpnEngine delegate) {
        super(1);
        this.context = context;
        this.delegate = delegate;

        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26, so older devices skip creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            NotificationHelper.createChannel(this.context, "openvpn_newstat", this.context.getString(R.string.channel_name_background), NotificationManager.IMPORTANCE_NONE, Color.BLUE, Notification.VISIBILITY_PRIVATE);
    }

    @Override
    public void disconnect() {
        try {
            // A null launcher means no connect has run yet, and a launcher without a process has
            // nothing to stop.
            if (launcher != null && launcher.process != null) {
                launcher.process.stop();
            }
            // The delegate is stopped even when there was no brabevia process.
            delegate.disconnect();
        } catch (Exception e) {
            // Any exception is handed to y8.c_2.a().b and swallowed, so disconnect never throws to
            // its callers.
            y8.c_2.a().b(e);
        }
    }

    @Override
    public c0_2 connect(ServerConfig serverConfig) {
        try {
            // Stops any running tunnel first; disconnect() records its own exceptions, so this
            // call never throws.
            disconnect();
            // The notification goes up before the setup, so it shows even if writing the section
            // fails.
            showNotification(serverConfig);

            // The new launcher goes into the field at once, so a later disconnect, including the
            // one in the catch block, stops this start's process.
            BrabeviaLauncher brabeviaLauncher = launcher = new BrabeviaLauncher(this.context);

            // A random section name keeps each start's section distinct from earlier ones.
            String sectionName = UUID.randomUUID().toString();
            SectionWriter sw = new SectionWriter(brabeviaLauncher, sectionName);
            // client
            sw.addEntry(new ConfigEntry(
                    0,
                    new ToggleValue(),
                    "client"
            ));
            // accept
            String accept = "localhost" + ":" + serverConfig.getBrabeviaConfig().getAcceptLocal();
            // E.g. a local accept port of 1080 gives "localhost:1080", so the client only listens
            // on the device itself.
            sw.addEntry(new ConfigEntry(
                    0,
                    accept,
                    "accept"
            ));

            // connect
            String host = serverConfig.getBrabeviaConfig().getHostName();
            // A null host is treated as empty.
            if(host == null){
                host = "";
            }

            // With a host, connect is "host:port", e.g. "h" and 443 give "h:443"; with no host it
            // is just "443".
            if(!host.isEmpty()){
                host = host + ":";
            }
            String connect = host + serverConfig.getBrabeviaConfig().getPort();
            sw.addEntry(new ConfigEntry(
                    0,
                    connect,
                    "connect"
            ));

            // ciphers
            List<CipherSuite> ciphers = Arrays.asList(CipherSuite.PSK);
            // Only the PSK suite is offered, so the identity and key set below must match the
            // server.
            sw.addEntry(new ConfigEntry(
                    0,
                    new CipherList(ciphers),
                    "ciphers"
            ));

            // The PSK identity and key are written as one pair after the cipher entry that selects
            // PSK.
            sw.writeConfig(new KeyValue(
                    serverConfig.getBrabeviaConfig().getPskIdentity(),
                    serverConfig.getBrabeviaConfig().getPskKey()
            ));

            // Extra options are added after the fixed entries; a null map adds none.
            if(serverConfig.getBrabeviaConfig().getOtherOptions() != null)
                for(Map.Entry<String, String> item : ((Map<String, String>) serverConfig.getBrabeviaConfig().getOtherOptions()).entrySet())
                    sw.addEntry(new ConfigEntry(
                            0,
                            item.getValue(),
                            item.getKey()
                    ));

            // The section is written before the delegate is asked to connect.
            sw.addSection().startBrabevia();

            // The delegate connects only after the brabevia process has been started.
            delegate.connect(serverConfig);
            // Built from the unmodified host, so it can be null even when connect used an empty
            // host.
            return new c0_2(serverConfig.getBrabeviaConfig().getHostName());
        } catch (IOException e) {
            // On an IO failure the partly started setup is torn down and null is returned, so
            // callers must handle a null result.
            y8.c_2.a().b(e);
            disconnect();
            return null;
        }
    }

    public void showNotification(ServerConfig serverConfig) {
        // The title joins the app name and the server country with " - ".
        String title = context.getString(R.string.app_name) + " - " + serverConfig.getCountry();
        // The string resource takes one argument, filled here with a fixed text.
        String msg = context.getString(
                R.string.establishing_tunnel,
                "Fast"
        );

        // Uses the openvpn_newstat channel that the constructor creates on API 26 and later.
        Notification notification = NotificationHelper.createBuilder(context, "openvpn_newstat", title, msg).a();
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Does nothing; the given reference is not kept.
     */
    @Override
    public void attach(SoftReference tunnelStatus) {

    }

    @Override
    public void addListener(VpnEventListener brabeviaEvent) {
        // Listeners are registered on the delegate, so events come from the OpenVPN engine, not
        // from this class.
        this.delegate.addListener(brabeviaEvent);
    }
}
