package app.vpn;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.google.android.gms.internal.ads.c0_2;
import com.ixnoza.sparkvpn.R;

import base.ObservableBase;
import app.config.ServerConfig2;
import connection.ConnectionListener;
import connection.Connector;
import connection.TunnelListener;
import notification.NotificationHelper;
import reporting.CrashReporter;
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

/**
 * Starts a tunnel by writing a brabevia client section for the server, then handing the connection
 * to the V2ray engine.
 */
public final class OpenVpnConnector extends ObservableBase implements Connector {

    public static OpenVpnConnector instance;
    public final V2rayVpnEngine delegate;

    public final Context context;
    /**
     * A fixed id means each notify() replaces the previous status notification.
     */
    public final int notificationId = 1623130911;

    public final NotificationManager notificationManager;
    public OpenVpnConnector(Context context, V2rayVpnEngine delegate) {
        super(1);
        this.context = context;
        this.delegate = delegate;

        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26, so older devices skip creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            NotificationHelper.createChannel(this.context, "openvpn_newstat", this.context.getString(R.string.channel_name_background), 0, Color.BLUE, 0);
    }

    @Override
    public void stop() {
        try {
            delegate.stop();
        } catch (Exception e) {
            CrashReporter.getInstance().record(e);
        }
    }

    @Override
    public c0_2 start(ServerConfig2 serveConfig) {
        try {
            // Stops any running tunnel first; stop() records its own exceptions, so this call
            // never throws.
            stop();
            showNotification(serveConfig);

            BrabeviaLauncher brabeviaLauncher = new BrabeviaLauncher(this.context);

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
            String accept = "localhost" + ":" + serveConfig.getBrabeviaConfig().getLocalPort();
            sw.addEntry(new ConfigEntry(
                    0,
                    accept,
                    "accept"
            ));

            // connect
            String host = serveConfig.getBrabeviaConfig().getHost();
            // A null host is treated as empty.
            if(host == null){
                host = "";
            }

            // With a host, connect is "host:port", e.g. "h" and 443 give "h:443"; with no host it
            // is just "443".
            if(!host.isEmpty()){
                host = host + ":";
            }
            String connect = host + serveConfig.getBrabeviaConfig().getPort();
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

            sw.setPsk(new KeyValue(
                    serveConfig.getBrabeviaConfig().getPskIdentity(),
                    serveConfig.getBrabeviaConfig().getPskKey()
            ));

            // Extra options are added after the fixed entries; a null map adds none.
            if(serveConfig.getBrabeviaConfig().getOptions() != null)
                for(Map.Entry<String, String> item : serveConfig.getBrabeviaConfig().getOptions().entrySet())
                    sw.addEntry(new ConfigEntry(
                            0,
                            item.getValue(),
                            item.getKey()
                    ));

            // The section is written before the delegate is asked to connect.
            sw.writer().write();

            delegate.connect(serveConfig);
            // Built from the unmodified host, so it can be null even when connect used an empty
            // host.
            return new c0_2(serveConfig.getBrabeviaConfig().getHost());
        } catch (IOException e) {
            CrashReporter.getInstance().record(e);
            stop();
            return null;
        }
    }

    public void showNotification(ServerConfig2 serverConfig) {
        String title = context.getString(R.string.app_name) + " - " + serverConfig.getCountry();
        String msg = context.getString(
                R.string.establishing_tunnel,
                "Fast"
        );

        Notification notification = NotificationHelper.builder(context, "openvpn_newstat", title, msg).build();
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public void setListener(SoftReference tunnelStatus) {

    }

    @Override
    public void onEvent(ConnectionListener brabeviaEvent) {
        // Throws ClassCastException unless the event is a TunnelListener.
        TunnelListener event = (TunnelListener) brabeviaEvent;
        this.delegate.onEvent(event);
    }
}
