/*
 * Runs a server's OpenVPN profile through the shared VpnRuntime and is normally reached as one
 * instance through getInstance. The constructor registers connectionReceiver for connectionState
 * in the LocalBroadcastHub by editing its two maps directly, and finalize undoes the same entries.
 * connect goes through createConnection: it builds the profile (with brabevia settings for
 * BrabeviaOVPN on non-ARM devices), stops any running tunnel, checks, saves and starts the
 * profile, and logs an event. activeConfig tracks the last successful start and pendingConfig the
 * one being torn down.
 */
package app.vpn;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.RemoteException;

import analytics.Analytics;

import broadcast.LocalBroadcastHub;
import broadcast.ReceiverRecord;

import com.google.android.gms.internal.ads.c0_2;
import com.google.android.gms.internal.ads.or;
import com.ixnoza.sparkvpn.R;

import app.config.ServerConfig;

import engine.EngineBase;

import app.compat.AppBroadcastReceiver;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

import openvpn.ConfigParseException;
import openvpn.Connection;
import openvpn.ProfileStore;
import openvpn.VpnRuntime;

import profile.VpnProfile;


import tasks.EngineTask;

import util.AppUtils;

import vpncore.VpnEngine;

/**
 * Engine that runs a profile through the shared VPN runtime and listens for local
 * "connectionState" broadcasts.
 */
public final class OpenVpnEngine extends EngineBase implements VpnEngine {

    /**
     * Set only when a profile passes its check in createConnection, and reset to null when an
     * attempt fails.
     */
    public ServerConfig activeConfig;
    /**
     * Copied from activeConfig on each disconnect, so it holds the server being stopped.
     */
    public ServerConfig pendingConfig;
    public final Context context;
    public final Analytics analytics;

    /**
     * The same receiver instance is used for registration and removal, which is what lets finalize
     * match its records by identity.
     */
    public final AppBroadcastReceiver connectionReceiver = new AppBroadcastReceiver(13, this);

    public OpenVpnEngine(Context context, Analytics analytics) {
        super(1);
        // The application context is kept, so the engine never holds a short-lived Activity.
        this.context = context.getApplicationContext();
        this.analytics = analytics;

        LocalBroadcastHub hub = LocalBroadcastHub.getInstance(this.context);
        IntentFilter filter = new IntentFilter("connectionState");
        // Registers the receiver in the hub by hand. It keeps two indexes that must stay in step:
        // receiver to its records, and action to the records that want it. finalize removes the
        // same entries.
        synchronized (hub.receivers) {
            ReceiverRecord record = new ReceiverRecord(connectionReceiver, filter);
            // A receiver can hold several records; only its first registration creates the list.
            ArrayList records = (ArrayList) hub.receivers.get(connectionReceiver);
            if (records == null) {
                records = new ArrayList<>(1);
                hub.receivers.put(connectionReceiver, records);
            }
            records.add(record);
            // The filter has a single action, so the record is added only under connectionState.
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList entries = (ArrayList) hub.actions.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    hub.actions.put(action, entries);
                }
                entries.add(record);
            }
        }
    }

    public static OpenVpnEngine instance;

    /**
     * The first call's context and analytics are kept; arguments on later calls are ignored.
     */
    public static OpenVpnEngine getInstance(Context context, Analytics analytics) {
        // Built lazily on the first call.
        if (instance == null) {
            instance = new OpenVpnEngine(context, analytics);
        }
        return instance;
    }

    @Override
    public final void attach(SoftReference pVpnService) {
    }

    @Override
    public final void disconnect() {
        try {
            // pendingConfig keeps the config being torn down. Any failure during shutdown is
            // ignored, so createConnection can call this unconditionally.
            pendingConfig = activeConfig;
            // Both steps share one try, so if shutdown throws, destroy is skipped.
            VpnRuntime.management.shutdown();
            VpnRuntime.process.destroy();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final c0_2 connect(ServerConfig serverConfig) {
        // All connection work is in createConnection.
        return createConnection(serverConfig);
    }

    @Override
    public final void finalize() throws Throwable {
        LocalBroadcastHub hub = LocalBroadcastHub.getInstance(context);
        AppBroadcastReceiver receiver = connectionReceiver;
        synchronized (hub.receivers) {
            // The receiver's entry is removed first, so a second finalize finds nothing and does
            // no work.
            ArrayList records = (ArrayList) hub.receivers.remove(receiver);
            if (records != null) {
                // Removed records are flagged dead before removal so a dispatch already holding
                // them can skip them. Action lists that become empty are removed from the hub.
                for (int i = records.size() - 1; i >= 0; i--) {
                    ReceiverRecord record = (ReceiverRecord) records.get(i);
                    record.dead = true;
                    for (int j = 0; j < record.filter.countActions(); j++) {
                        String action = record.filter.getAction(j);
                        ArrayList entries = (ArrayList) hub.actions.get(action);
                        if (entries != null) {
                            for (int k = entries.size() - 1; k >= 0; k--) {
                                ReceiverRecord entry = (ReceiverRecord) entries.get(k);
                                // Matches by receiver identity, so other receivers' records under
                                // the same action stay.
                                if (entry.receiver == receiver) {
                                    entry.dead = true;
                                    entries.remove(k);
                                }
                            }
                            if (entries.size() <= 0) {
                                hub.actions.remove(action);
                            }
                        }
                    }
                }
            }
        }
        // The superclass finalize runs after the hub entries are gone.
        super.finalize();
    }

    public final c0_2 createConnection(ServerConfig pActiveConfig) {
        final Context ctx = context;
        // Brabevia is only used on devices whose primary ABI is not ARM
        boolean useBrabevia = false;
        // The brabevia setup applies only to BrabeviaOVPN configs when the device's preferred ABI,
        // the first in SUPPORTED_ABIS, is not ARM.
        if (pActiveConfig.getProtocol() == Protocol.BrabeviaOVPN) {
            // E.g. a first ABI of "x86_64" gives true and "arm64-v8a" gives false; toLowerCase
            // makes the test case-insensitive.
            useBrabevia = !Build.SUPPORTED_ABIS[0].toLowerCase().contains("arm");
        }
        // The two-argument form also passes the brabevia config text.
        final or exAppVpn = useBrabevia
                ? new or(pActiveConfig.getConfiguration(), pActiveConfig.getBrabeviaConfig().getConfig())
                : new or(pActiveConfig.getConfiguration());
        // Built before the try, so a failed attempt returns this same object with no server name
        // set.
        final c0_2 res = new c0_2();
        try {
            // The old tunnel is stopped before the new profile is read, and disconnect copies
            // activeConfig into pendingConfig first.
            disconnect();
            exAppVpn.B(ctx);
            final VpnProfile vpn = exAppVpn.h();
            // The profile from exAppVpn takes the server's country as its name and the server's
            // country code.
            vpn.name = pActiveConfig.getCountry();
            vpn.countryCode = pActiveConfig.getCountryCode();
            // checkProfile returns a string resource id, and no_error_found means the profile
            // passed.
            int x = vpn.checkProfile(ctx);
            // The profile must pass its own check. Otherwise the check's message becomes a
            // RemoteException and falls into the failure path below.
            if (x == R.string.no_error_found) {
                // The package name and credentials are set only on a profile that passed, just
                // before it is saved and started.
                vpn.packageName = ctx.getPackageName();
                vpn.username = pActiveConfig.getUsername();
                vpn.password = pActiveConfig.getPassword();
                // activeConfig is set only after the check passes and is cleared again on any
                // failure. A failed attempt returns a result with no server name.
                activeConfig = pActiveConfig;
                // Saved before startOpenVpn, so the stored profile matches the one being started.
                ProfileStore.save(ctx, vpn);
                AppUtils.startOpenVpn(ctx, vpn);

                // The event name is a fixed string. EngineTask, built with this engine, the
                // config, the profile and kind 9, supplies the event's parameters.
                analytics.logEventWithParams("VlBOX1NFUlZJQ0VfU1RBUlRJTkc", new EngineTask(this, pActiveConfig, vpn, 9));
                Connection[] arr = vpn.connections;
                // The result carries the first connection's server name, or null when the profile
                // lists none.
                res.t = arr != null && arr.length > 0 ? arr[0].serverName : null;
                return res;
            }
            // checkProfile is called a second time to get the message id for the exception.
            throw new RemoteException(ctx.getString(vpn.checkProfile(ctx)));
        } catch (IOException | ConfigParseException | RemoteException ex) {
            // Any of the three failures clears activeConfig, reports the exception through y8.c_2
            // and returns res unchanged.
            activeConfig = null;
            y8.c_2.a().b(ex);
            return res;
        }
    }

}
