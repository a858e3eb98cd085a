/*
 * Routes broadcasts for many unrelated owners through one BroadcastReceiver: the constructor fixes
 * an integer kind and a target object, and onReceive switches on kind, casts target to the type
 * that kind expects and forwards the intent, or an event built from it, to that target. Kinds 0 to
 * 13 each have their own branch, and any other kind is handled as V2Ray service messages keyed by
 * the "key" extra. The V2Ray path shares state held on its V2rayConnector target (activeConfig,
 * lastConfig, the listener reference and the app context) and uses stopService and
 * showConnectedNotification to manage that service's foreground notification. Kind 11 is the only
 * branch of onReceive that changes target, clearing it after unregistering itself.
 */
package app.compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.appcompat.widget.m1_2;

import com.google.android.gms.internal.ads.aa_2;
import com.google.android.gms.internal.ads.dt0;
import com.google.android.gms.internal.ads.fz0;
import com.google.android.gms.internal.ads.hb_2;
import com.google.android.gms.internal.ads.hu0;
import com.google.android.gms.internal.ads.uc1;
import com.google.android.gms.internal.ads.zu;
import com.google.android.gms.internal.measurement.da_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixnoza.sparkvpn.Controllers.SplashActivity;
import com.ixnoza.sparkvpn.R;
import com.ixnoza.sparkvpn.Services.CoreServices.VpnStatisticsService;
import com.v2ray.ang.AppConfig;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.broadcast.ReceiverRegistry;
import app.common.ConnectionStatus;
import app.config.ServerConfig;
import app.dispatch.IntentHandler;
import app.event.VpnEvent;
import app.event.VpnEventListener;
import app.log.LogHelper;
import app.monitor.NetworkWatcher;
import app.monitor.PendingRequests;
import app.screen.ScreenState;
import app.service.EventLog;
import app.service.MeasurementContext;
import app.service.MeasurementFlags;
import app.service.TaskScheduler;
import app.tasks.MultiTaskHandler;
import app.tracker.BroadcastTracker;
import app.tracker.ConnectionStats;
import app.tracker.NetworkTracker;
import app.vpn.OpenVpnEngine;
import app.vpn.V2rayConnector;
import app.vpn.VpnConnectionManager;

import engine.EngineBase;

import notification.NotificationHelper;

/**
 * Receiver shared by several owners: {@code kind} tells what {@code target} is and how a
 * received intent is handled for it.
 */
public final class AppBroadcastReceiver extends BroadcastReceiver {

    /**
     * Chooses the onReceive branch, and so the type that target is cast to; pairing a kind with a
     * target of the wrong type fails with a ClassCastException on the first broadcast.
     */
    public final int kind;
    /**
     * The owner that the chosen branch acts on. It is not final because kind 11 sets it to null
     * after its one-time action, and later broadcasts for that kind then return early.
     */
    public Object target;

    /**
     * Stores kind and target as given; nothing checks that target suits kind.
     */
    public AppBroadcastReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Same as the first constructor, with the arguments swapped.
     */
    public AppBroadcastReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public AppBroadcastReceiver(Object target, int kind, int flags) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Delivers the intent to every receiver in the registry whose IntentFilter has the intent's
     * action, calling their onReceive directly on this thread instead of through the system. The
     * whole pass holds the registry's monitor, so other code synchronizing on the registry waits
     * until every matching receiver has run.
     */
    private void dispatchToReceivers(Context context, Intent intent2) {
        ReceiverRegistry registry = (ReceiverRegistry) this.target;
        synchronized (registry) {
            // Matches are collected first and run only after the map walk ends, so no receiver's
            // onReceive is invoked while the entry set is being iterated.
            ArrayList<BroadcastReceiver> arrayList = new ArrayList<BroadcastReceiver>();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) registry.receiverFilters).entrySet()) {
                // Only the action is matched; the filter's categories, data and type are not
                // consulted.
                if (!((IntentFilter) entry.getValue()).hasAction(intent2.getAction())) continue;
                arrayList.add((BroadcastReceiver) entry.getKey());
            }
            int n = arrayList.size();
            int n2 = 0;
            while (n2 < n) {
                arrayList.get(n2).onReceive(context, intent2);
                ++n2;
            }
        }
    }

    /**
     * Takes the V2Ray service out of the foreground and removes its notification, but only while
     * both the soft reference and its referent are present; if the service was collected or never
     * set, nothing happens.
     */
    public final void stopService() {
        if (((V2rayConnector)this.target).listenerRef != null && ((V2rayConnector)this.target).listenerRef.get() != null) {
            ((VpnStatisticsService)((V2rayConnector)this.target).listenerRef.get()).stopForeground(true);
        }
    }

    /**
     * Posts the foreground notification with id 1 and string as its text. It runs only when the
     * service reference is live and activeConfig is set and not of kind 2; otherwise the call is
     * skipped silently. Tapping the notification opens SplashActivity, and its single action
     * broadcasts a stop request.
     */
    public final void showConnectedNotification(String string) {
        SoftReference softReference = ((V2rayConnector)this.target).listenerRef;
        if (softReference != null && softReference.get() != null && ((V2rayConnector)this.target).activeConfig != null && !((V2rayConnector)this.target).activeConfig.isKind(2)) {
            Context appContext = ((V2rayConnector)this.target).appContext;
            Intent intent = new Intent(((V2rayConnector)this.target).appContext, SplashActivity.class);
            int n = Build.VERSION.SDK_INT;
            // FLAG_IMMUTABLE is added only from API 23, where that flag exists;
            // FLAG_UPDATE_CURRENT makes a later call refresh the extras of an existing matching
            // PendingIntent instead of keeping the old ones.
            int flags = n >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent pendingIntent = PendingIntent.getActivity(appContext, 0, intent, flags);
            Context context = ((V2rayConnector)this.target).appContext;
            f0.s_2 builder = NotificationHelper.createBuilder(context, "RAY_NG_M_CH_ID", context.getString(R.string.notification_title, "Connected"), string);
            builder.g = pendingIntent;
            String stopLabel = ((V2rayConnector)this.target).appContext.getString(R.string.notification_action_stop_v2ray);
            // The stop action asks the V2Ray service to stop, as disconnect does.
            Intent stopIntent = new Intent(AppConfig.broadcastActionService(appContext)).setPackage(appContext.getPackageName()).putExtra("key", AppConfig.MSG_STATE_STOP);
            // setPackage above keeps the stop broadcast inside this app.
            builder.addAction(R.drawable.ic_close_grey_800_24dp, stopLabel, PendingIntent.getBroadcast(appContext, 1, stopIntent, flags));
            Notification notification = builder.a();
            VpnStatisticsService service = (VpnStatisticsService)((V2rayConnector)this.target).listenerRef.get();
            // From API 33 the notification is passed to m1_2.p, and earlier versions call
            // startForeground directly; startForeground with the same id 1 replaces the shown
            // notification on each call instead of adding another.
            if (n >= Build.VERSION_CODES.TIRAMISU) {
                service.getClass();
                m1_2.p(service, 1, notification);
            } else {
                service.startForeground(1, notification);
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent2) {
        // Every kind outside 0 to 13 lands in default, which reads V2Ray service messages; the
        // numbered cases below are independent, and each one returns on its own.
        switch (this.kind) {
            default: {
                // A missing "key" extra reads as 0, and any code not matched in the chain below is
                // ignored.
                int n = intent2.getIntExtra("key", 0);
                // The nested tests form a chain. RUNNING and NOT_RUNNING only dispatch a type-3
                // event with lastConfig. START_SUCCESS shows the notification and emits CONNECTED
                // for activeConfig. START_FAILURE and STOP_SUCCESS take the service out of the
                // foreground. STATISTICS and MEASURE_DELAY_SUCCESS update the notification text
                // and send type-2 statistics events.
                if (n != AppConfig.MSG_STATE_RUNNING) {
                    if (n != AppConfig.MSG_STATE_NOT_RUNNING) {
                        if (n != AppConfig.MSG_STATE_START_SUCCESS) {
                            if (n != AppConfig.MSG_STATE_START_FAILURE) {
                                if (n != AppConfig.MSG_STATE_STOP_SUCCESS) {
                                    ConnectionStatus statisticsState = ConnectionStatus.STATISTICS_RECEIVED;
                                    if (n != AppConfig.MSG_STATISTICS) {
                                        if (n == AppConfig.MSG_MEASURE_DELAY_SUCCESS) {
                                            String content = intent2.getStringExtra("content");
                                            int value;
                                            try {
                                                // The delay arrives as text; a missing or unparsable
                                                // value becomes -1.
                                                value = Integer.parseInt(content);
                                            }
                                            catch (Exception exception) {
                                                exception.toString();
                                                value = -1;
                                            }
                                            // Only a positive delay shows the success text, scaled
                                            // by V2rayConnector.scaleDuration; 0, negative and
                                            // unparsable values all show the error text. For
                                            // example, "120" parses to 120 and gives the success
                                            // message, while "abc" becomes -1 and gives the error
                                            // message.
                                            String string = value > 0 ? ((V2rayConnector)this.target).appContext.getString(R.string.v2ray_custom_notif_success, Integer.valueOf(V2rayConnector.scaleDuration(value))) : ((V2rayConnector)this.target).appContext.getString(R.string.v2ray_custom_notif_error);
                                            this.showConnectedNotification(string);
                                            V2rayConnector connector = (V2rayConnector)this.target;
                                            // The raw content string, not the parsed number, goes
                                            // into the fourth ConnectionStats field.
                                            connector.dispatchEvent(new VpnEvent(2, statisticsState, connector.activeConfig, new ConnectionStats(null, null, null, content)));
                                        }
                                    } else {
                                        // The Serializable content is turned into text with
                                        // toString, so the extra has to be present here.
                                        String content = intent2.getSerializableExtra("content").toString();
                                        this.showConnectedNotification(content);
                                        // The text is split on '-', so it has to contain one. For
                                        // example, "10 - 20" gives first "10" and second "20",
                                        // which ConnectionStats receives in swapped order as
                                        // ("20", "10", "", null).
                                        String[] parts = content.split("-");
                                        String first = parts[0].trim();
                                        String second = parts[1].trim();
                                        V2rayConnector connector = (V2rayConnector)this.target;
                                        connector.dispatchEvent(new VpnEvent(2, statisticsState, connector.activeConfig, new ConnectionStats(second, first, "", null)));
                                    }
                                } else {
                                    // Stop success reports DISCONNECTED with lastConfig rather
                                    // than activeConfig.
                                    this.stopService();
                                    V2rayConnector connector = (V2rayConnector)this.target;
                                    connector.emitState(ConnectionStatus.DISCONNECTED, connector.lastConfig);
                                }
                            } else {
                                V2rayConnector connector = (V2rayConnector)this.target;
                                // lastConfig is copied from activeConfig before emitting, so the
                                // failure event names the config that was being started.
                                connector.lastConfig = connector.activeConfig;
                                this.stopService();
                                connector.emitState(ConnectionStatus.FAILED_TO_CONNECT, connector.lastConfig);
                            }
                        } else {
                            // The empty text stays until a statistics or delay message replaces
                            // it.
                            this.showConnectedNotification("");
                            V2rayConnector connector = (V2rayConnector)this.target;
                            connector.emitState(ConnectionStatus.CONNECTED, connector.activeConfig);
                        }
                    } else {
                        // Status replies only dispatch a type-3 event carrying lastConfig; they
                        // touch neither the notification nor emitState.
                        V2rayConnector connector = (V2rayConnector)this.target;
                        ConnectionStatus state = ConnectionStatus.DISCONNECTED;
                        ServerConfig config = connector.lastConfig;
                        connector.dispatchEvent(new VpnEvent(3, state, config, null));
                    }
                } else {
                    V2rayConnector connector = (V2rayConnector)this.target;
                    ConnectionStatus state = ConnectionStatus.CONNECTED;
                    ServerConfig config = connector.lastConfig;
                    connector.dispatchEvent(new VpnEvent(3, state, config, null));
                }
                return;
            }
            // For an OpenVpnEngine target: the "state" string is turned into a code and mapped to
            // a ConnectionStatus, then sent with the duration and byte-count extras to every
            // listener of the engine.
            case 13: {
                String stateExtra;
                try {
                    stateExtra = intent2.getStringExtra("state");
                }
                catch (Exception exception) {
                    y8.c_2.a().b(exception);
                    return;
                }
                int n = 0;
                if (stateExtra != null) {
                    try {
                        // If uc1.z throws, n stays 0, and the state becomes null below.
                        n = uc1.z(stateExtra);
                    }
                    catch (Exception exception) {
                        // unparsable state is treated as no state
                    }
                }
                ConnectionStatus disconnected = ConnectionStatus.DISCONNECTED;
                try {
                    ConnectionStatus newState;
                    // The mapping is 0 to null, 1 to START, 2 to DISCONNECTED, 3 to CONNECTED, and
                    // any other code to MISC.
                    if (n == 0) {
                        newState = null;
                    } else if (n == 3) {
                        newState = ConnectionStatus.CONNECTED;
                    } else if (n == 2) {
                        newState = disconnected;
                    } else if (n == 1) {
                        newState = ConnectionStatus.START;
                    } else {
                        newState = ConnectionStatus.MISC;
                    }
                    ConnectionStats stats = null;
                    try {
                        String duration = intent2.getStringExtra("duration");
                        String byteIn = intent2.getStringExtra("byteIn");
                        String byteOut = intent2.getStringExtra("byteOut");
                        // Missing byte counts become empty strings, while a missing duration stays
                        // null.
                        String in = byteIn == null ? "" : byteIn;
                        String out = byteOut == null ? "" : byteOut;
                        stats = new ConnectionStats(in, out, duration, null);
                    }
                    catch (Exception exception) {
                        y8.c_2.a().b(exception);
                    }
                    Object engine = this.target;
                    EngineBase group = (OpenVpnEngine)engine;
                    // A DISCONNECTED event carries pendingConfig; every other state, null
                    // included, carries activeConfig.
                    VpnEvent event = new VpnEvent(2, newState, newState != disconnected ? ((OpenVpnEngine)engine).activeConfig : ((OpenVpnEngine)engine).pendingConfig, stats);
                    group.getClass();
                    // Listeners are iterated over a copy, so a listener that adds or removes
                    // listeners inside onEvent does not disturb this loop.
                    for (Iterator iterator = new ArrayList<>(group.listeners).iterator(); iterator.hasNext();) {
                        VpnEventListener listener = (VpnEventListener)iterator.next();
                        listener.onEvent(event);
                    }
                    return;
                }
                catch (Exception exception) {
                    y8.c_2.a().b(exception);
                }
                return;
            }
            case 12: {
                // Only the config-measurement success message is acted on.
                // VpnConnectionManager.instanceCount is decremented once per such message, before
                // the content is forwarded.
                if (intent2.getIntExtra("key", 0) != AppConfig.MSG_MEASURE_CONFIG_SUCCESS) return;
                try {
                    VpnConnectionManager.instanceCount.decrementAndGet();
                    Bundle bundle = new Bundle();
                    // The content extra is copied unchanged into a fresh Bundle and delivered to
                    // the manager's statusCallback as a type-1 event; any exception is caught, so
                    // onReceive does not throw.
                    bundle.putSerializable("content", intent2.getSerializableExtra("content"));
                    ((VpnConnectionManager)this.target).statusCallback.onEvent(new VpnEvent(1, bundle));
                    return;
                }
                catch (Exception exception) {
                    y8.c_2.a().b(exception);
                    return;
                }
            }
            case 11: {
                zu receiverOwner = (zu)this.target;
                // A null target means this receiver has already done its work and unregistered, so
                // any broadcasts still arriving are ignored.
                if (receiverOwner == null) return;
                // Nothing happens until b() on the target returns true. Then FirebaseMessaging.b
                // is called with 0L, the receiver unregisters itself and target is cleared, so
                // this runs at most once per receiver.
                if (!receiverOwner.b()) return;
                zu owner = (zu)this.target;
                ((FirebaseMessaging)owner.w).getClass();
                FirebaseMessaging.b(owner, 0L);
                ((zu)this.target).a().unregisterReceiver(this);
                this.target = null;
                return;
            }
            case 10: {
                ((IntentHandler)this.target).handle(intent2);
                return;
            }
            case 9: {
                EventLog eventLog;
                String message;
                // Null intents, null actions and unrecognised actions are all written to the error
                // log; checkInitialized is called on each log or scheduler before it is used.
                if (intent2 == null) {
                    eventLog = ((MeasurementContext)this.target).eventLog;
                    MeasurementContext.checkInitialized(eventLog);
                    message = "App receiver called with null intent";
                } else {
                    String action = intent2.getAction();
                    if (action == null) {
                        eventLog = ((MeasurementContext)this.target).eventLog;
                        MeasurementContext.checkInitialized(eventLog);
                        message = "App receiver called with null action";
                    } else {
                        if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                            MeasurementContext measurement = (MeasurementContext)this.target;
                            da_2.a();
                            // When the TRIGGERS flag is off, the trigger broadcast is dropped
                            // without logging.
                            if (!measurement.settings.isEnabled(null, MeasurementFlags.TRIGGERS)) {
                                return;
                            }
                            EventLog triggerLog = measurement.eventLog;
                            MeasurementContext.checkInitialized(triggerLog);
                            triggerLog.verboseLog.log("App receiver notified triggers are available");
                            TaskScheduler scheduler = measurement.scheduler;
                            MeasurementContext.checkInitialized(scheduler);
                            // The work is posted to the scheduler rather than run here, so
                            // onReceive returns at once.
                            scheduler.post(new app.service.TriggersAvailableTask(measurement));
                            return;
                        }
                        eventLog = ((MeasurementContext)this.target).eventLog;
                        MeasurementContext.checkInitialized(eventLog);
                        message = "App receiver called with unknown action";
                    }
                }
                eventLog.errorLog.log(message);
                return;
            }
            case 8: {
                // Classifies the active network into a small code and passes it to hu0.e with the
                // target. Type 1 keeps 2, type 6 gives 5, type 9 gives 7, and other types outside
                // 0, 4 and 5 give 8; those three fall through to the subtype switch.
                ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
                // 0: unknown, 1: offline, 2: Wi-Fi; the rest by network type and subtype
                int networkType = 2;
                resolved: {
                    unknown: {
                        if (connectivityManager != null) {
                            NetworkInfo activeNetworkInfo;
                            try {
                                // A SecurityException here leaves the code at 0, just as a null
                                // ConnectivityManager does.
                                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            }
                            catch (SecurityException exception) {
                                break unknown;
                            }
                            // No active network, or one that is not connected, gives 1.
                            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                                networkType = 1;
                                break resolved;
                            }
                            int type = activeNetworkInfo.getType();
                            // Types 0, 4 and 5 skip this block and are graded by subtype below.
                            if (type != 0) {
                                if (type == 1) {
                                    break resolved;
                                }
                                if (type != 4 && type != 5) {
                                    if (type != 6) {
                                        if (type != 9) {
                                            networkType = 8;
                                            break resolved;
                                        }
                                        networkType = 7;
                                        break resolved;
                                    }
                                    networkType = 5;
                                    break resolved;
                                }
                            }
                            // Subtypes 1 and 2 give 3. Subtypes 3 to 12, 14, 15 and 17 give 4.
                            // Subtype 13 gives 5, and subtype 18 keeps 2. Any other subtype, 0 and
                            // 16 included, gives 6.
                            switch (activeNetworkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break resolved;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break resolved;
                                case 13:
                                    networkType = 5;
                                    break resolved;
                                case 18:
                                    break resolved;
                                // Subtype 20 gives 9 only when fz0.a is at least 29; otherwise the
                                // plain break leaves the switch, and the code ends as 0.
                                case 20:
                                    if (fz0.a >= 29) {
                                        networkType = 9;
                                        break resolved;
                                    }
                                    break;
                                default:
                                    networkType = 6;
                                    break resolved;
                            }
                        }
                    }
                    // Reached only through break unknown, a null ConnectivityManager, or subtype
                    // 20 below the threshold; every other path jumps past it with break resolved.
                    networkType = 0;
                }
                // When fz0.a is at least 31 and the code is 5, a dt0 callback built on the target
                // is registered and then unregistered at once, and the method returns without
                // calling hu0.e itself. If the TelephonyManager lookup or the registration throws,
                // 5 is reported directly.
                if (fz0.a >= 31 && networkType == 5) {
                    hu0 tracker = (hu0)this.target;
                    failed: {
                        TelephonyManager telephonyManager;
                        try {
                            telephonyManager = (TelephonyManager)context.getSystemService("phone");
                        }
                        catch (RuntimeException exception) {
                            break failed;
                        }
                        telephonyManager.getClass();
                        try {
                            dt0 callback = new dt0(tracker);
                            telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                            telephonyManager.unregisterTelephonyCallback(callback);
                            return;
                        }
                        catch (RuntimeException exception) {
                            // falls back to reporting type 5 directly
                        }
                    }
                    hu0.e(5, tracker);
                } else {
                    hu0.e(networkType, (hu0)this.target);
                }
                return;
            }
            case 7: {
                hb_2 owner = (hb_2)this.target;
                owner.c(3);
                return;
            }
            case 6: {
                aa_2 owner = (aa_2)this.target;
                owner.d();
                return;
            }
            case 5: {
                // Only USER_PRESENT sets unlocked and only SCREEN_OFF clears it. SCREEN_ON and all
                // other actions leave the flag as it was, so it stays false from screen-off until
                // the user unlocks.
                if ("android.intent.action.USER_PRESENT".equals(intent2.getAction())) {
                    ((ScreenState)this.target).unlocked = true;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent2.getAction())) {
                    ((ScreenState)this.target).unlocked = false;
                }
                return;
            }
            case 4: {
                this.dispatchToReceivers(context, intent2);
                return;
            }
            case 3: {
                NetworkWatcher watcher = (NetworkWatcher)this.target;
                // The old value is kept so that the listener is told only about a change; repeated
                // broadcasts with unchanged connectivity do nothing more.
                boolean wasConnected = watcher.connected;
                watcher.connected = NetworkWatcher.isConnected(context);
                if (wasConnected != ((NetworkWatcher)this.target).connected) {
                    if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                        boolean connected = ((NetworkWatcher)this.target).connected;
                    }
                    n4_2 listener = watcher.listener;
                    // On regaining connectivity, the pending requests resume while the monitor of
                    // listener.v is held; losing connectivity only null-checks the listener.
                    if (watcher.connected) {
                        synchronized ((com.bumptech.glide.i_2)listener.v) {
                            ((PendingRequests)listener.u).resume();
                        }
                    } else {
                        listener.getClass();
                    }
                }
                return;
            }
            case 2: {
                // Only CONNECTIVITY_CHANGE is acted on; the tracker re-reads its state and applies
                // it.
                if (intent2 != null && intent2.getAction() != null
                        && intent2.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    LogHelper logHelper = LogHelper.getInstance();
                    logHelper.debug();
                    NetworkTracker tracker = (NetworkTracker)this.target;
                    tracker.updateState(tracker.readState());
                }
                return;
            }
            case 1: {
                // Null intents are dropped before they reach the tracker.
                if (intent2 != null) {
                    ((BroadcastTracker)this.target).onBroadcast(intent2);
                }
                return;
            }
            case 0: {
                ((StateMonitor)this.target).refresh();
                return;
            }
        }
    }
}
