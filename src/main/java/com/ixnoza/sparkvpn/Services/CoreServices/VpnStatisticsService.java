/*
 * The foreground service keeps the VPN connection state for the rest of the app. onCreate
 * registers statsListener with connectionManager and restores a saved ConnectionEvent when the
 * tunnel is still running. onStateChanged normalises each reported status, records when the
 * connection started, and cancels or starts the timers. The getters report DISCONNECTED whenever
 * the tunnel is not running or the last config pair marks the session as ended. onDestroy saves
 * the state under PREF_NAME unless it is DISCONNECTED. refreshTunnelStatus either reconnects with
 * a flagged clone of the latest config or disconnects.
 */
package com.ixnoza.sparkvpn.Services.CoreServices;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.m1_2;

import com.ixnoza.sparkvpn.Controllers.SplashActivity;
import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.CrossCutting.ViewDataPrefs;
import com.ixnoza.sparkvpn.MyApplication;
import com.ixnoza.sparkvpn.R;

import app.adapter.VpnStatusChecker;
import app.config.DummyFlag;
import app.config.ServerConfig;
import app.common.ConnectionStatus;
import ads.appopen.AppOpenManager;
import app.ui.ConnectionCallback;
import app.vpn.ConnectionEvent;

import notification.NotificationHelper;
import app.vpn.StatsTimer;
import app.vpn.VpnConnectionManager;
import app.vpn.VpnServiceBase;

import f0.s_2;

import java.lang.ref.SoftReference;

public class VpnStatisticsService extends VpnServiceBase {
	/**
	 * Id of the ongoing notification passed to the foreground start in onStartCommand.
	 */
	private static final int SERVICE_ID = 123;
	private static final String NOTIFICATION_CHANNEL_ID = "SPARK_STAT_NOTIF_CH_ID";
	private static final String NOTIFICATION_CHANNEL_NAME = "Spark Statistics Service";

	private static final String PREF_NAME = "VFSSI";

	/**
	 * Added to connectionManager in onCreate and removed in onDestroy, so it receives events only
	 * while the service exists.
	 */
	public final ConnectionCallback statsListener = new ConnectionCallback(2, this);

	/**
	 * A session counts as live only when lastConnectedConfig is non-null and is a different object
	 * from lastDisconnectedConfig. The comparison is by reference, not equals.
	 */
	public ServerConfig lastConnectedConfig;
	public ServerConfig lastDisconnectedConfig;

	public ConnectionStatus connectionState = ConnectionStatus.DISCONNECTED;
	/**
	 * Holds SystemClock.elapsedRealtime() in milliseconds from the last CONNECTED, and null
	 * otherwise. elapsedRealtime restarts at boot, so a restored value is comparable only within
	 * the same boot.
	 */
	public Long connectedSince = null;

	public ViewDataPrefs prefs;
	public VpnConnectionManager connectionManager;

	public StatsTimer fallbackTimer;
	public StatsTimer primaryTimer;
	/**
	 * The lock is static, so getConnectionState is serialised across all instances as well as on
	 * this.
	 */
	public static final Object stateLock = new Object();

	public static void refreshTunnelStatus(VpnStatisticsService service) {
		AppOpenManager session = ((MyApplication) service.getApplicationContext()).activityTracker;
		boolean refreshRequested;
		synchronized (session) {
			refreshRequested = session.isBackgrounded;
		}
		// When the app is backgrounded, the method always goes on. Otherwise it goes on only with
		// premium timeout enabled and a live session whose config is kind 2.
		if (!refreshRequested) {
			if (!AppConfig.EnablePremiumTimeout)
				return;
			if (service.lastConnectedConfig == null || service.lastConnectedConfig == service.lastDisconnectedConfig || !service.lastConnectedConfig.isKind(2))
				return;
		}

		// With fake reconnect enabled and the service active, the method reconnects with a
		// FakeFlag-tagged clone of the latest config and returns before the disconnect. The
		// contains check keeps the flag from being added twice.
		if (AppConfig.EnableFakeReconnect) {
			if (service.isActive()) {
				VpnConnectionManager manager = service.connectionManager;
				ServerConfig bckSc = manager.getLatestConfig().clone();
				if (!bckSc.flags.contains(DummyFlag.FakeFlag))
					bckSc.flags.add(DummyFlag.FakeFlag);
				manager.connect(bckSc);
				return;
			}
		}

		service.connectionManager.disconnect();
		((MyApplication) service.getApplicationContext()).activityTracker.finishAffinityIfNeeded(false);
	}

	public static void onStateChanged(VpnStatisticsService service, ConnectionStatus vpnState) {
		synchronized (service) {
			vpnState.name();

			// Make it disconnected, if failed to connect.
			if (vpnState == ConnectionStatus.FAILED_TO_CONNECT)
				vpnState = ConnectionStatus.DISCONNECTED;

			// Ignore misc stats.
			else if (vpnState == ConnectionStatus.STATISTICS_RECEIVED)
				vpnState = ConnectionStatus.MISC;

			service.connectionState = vpnState;

			if (vpnState == ConnectionStatus.CONNECTED) {
				service.connectedSince = null;

				// Cancel timer if anyone is alive.
				if (service.fallbackTimer != null)
					service.fallbackTimer.cancel();
				if (service.primaryTimer != null)
					service.primaryTimer.cancel();

				// Save starting time of connection.
				service.connectedSince = SystemClock.elapsedRealtime();

				if (AppConfig.EnablePremiumTimeout) {
					if (service.lastConnectedConfig != null && service.lastConnectedConfig != service.lastDisconnectedConfig && service.lastConnectedConfig.isKind(2)) {
						// Start timer for the backoff time duration.
						service.scheduleTimer();
					}
				}
			}

			// Until we get a disconnect not cancel the timers.
			else if (vpnState == ConnectionStatus.DISCONNECTED) {
				service.connectedSince = null;

				if (service.fallbackTimer != null)
					service.fallbackTimer.cancel();
				if (service.primaryTimer != null)
					service.primaryTimer.cancel();

				// stopSelf runs only when MyApplication.isVpnConnected() returns true. Any
				// exception from that check is reported instead of escaping the state update.
				try {
					if (((MyApplication) service.getApplicationContext()).isVpnConnected())
						service.stopSelf();
				} catch (Exception ex) {
					y8.c_2.a().b(ex);
				}
			}
		}
	}

	/**
	 * Guards the config pair in getLastConnectedConfig and updateConfigReferences.
	 */
	public final Object configLock = new Object();

	// Returns the last connected server config object directly.
	public final ServerConfig getLastConnectedConfig() {
		synchronized (configLock) {
			return lastConnectedConfig;
		}
	}

	// If not disconnected returns connection state, otherwise returns disconnected.
	public final synchronized ConnectionStatus getConnectionState() {
		synchronized (stateLock) {
			// A stopped tunnel overrides everything, and DISCONNECTED is written back so
			// connectionState agrees on later reads.
			if (!VpnStatusChecker.isRunning(this)) {
				this.connectionState = ConnectionStatus.DISCONNECTED;
				return ConnectionStatus.DISCONNECTED;
			}

			// For example, after updateConfigReferences(null) both fields point to the same
			// object, so this yields DISCONNECTED whatever connectionState holds.
			ConnectionStatus state = lastConnectedConfig == null || lastConnectedConfig == lastDisconnectedConfig ?
					ConnectionStatus.DISCONNECTED :
					connectionState;
			// Hide failure state to others.
			if (state == ConnectionStatus.FAILED_TO_CONNECT)
					state = ConnectionStatus.DISCONNECTED;
			// Hide misc state to others.
			else if (state == ConnectionStatus.STATISTICS_RECEIVED)
				state = ConnectionStatus.MISC;

			return state;
		}
	}

	// If no 'types' matches with 'lastConnectedConfig' kind returns disconnected, otherwise
	// returns connection state. Disconnected check is done on getConnectionState().
	public final synchronized ConnectionStatus getStateForTypes(int... types) {
		// For example, getStateForTypes(1, 2) with a kind-2 last config returns
		// getConnectionState(). With no types passed, it returns DISCONNECTED.
		for (int type : types) {
			if (lastConnectedConfig != null && lastConnectedConfig.isKind(type))
				return getConnectionState();
		}
		return ConnectionStatus.DISCONNECTED;
	}

	public final synchronized boolean isConnected() {
		return getConnectionState() == ConnectionStatus.CONNECTED;
	}

	/**
	 * MISC and CONNECTING-like states count as active; only DISCONNECTED does not.
	 */
	public final synchronized boolean isActive() {
		return getConnectionState() != ConnectionStatus.DISCONNECTED;
	}

	public final void scheduleTimer() {
		if (lastConnectedConfig == null || lastConnectedConfig == lastDisconnectedConfig || !isActive())
			return;

		CountDownTimer timer;
		// Kind-2 configs use primaryTimer with ReconnectDelayMs and id 0, and all other configs
		// use fallbackTimer with SessionTimeoutMs and id 1. Each timer is created once and then
		// reused.
		if (lastConnectedConfig.isKind(2)) {
			if (primaryTimer == null) {
				primaryTimer = new StatsTimer(this, AppConfig.ReconnectDelayMs, 0);
			}
			timer = primaryTimer;
		} else {
			if (fallbackTimer == null) {
				fallbackTimer = new StatsTimer(this, AppConfig.SessionTimeoutMs, 1);
			}
			timer = fallbackTimer;
		}
		// Cancelling before start restarts the countdown from its full duration instead of leaving
		// an earlier run going.
		timer.cancel();
		timer.start();
	}

	// Last reported status, saves config with replace them with new ones.
	public final void updateConfigReferences(ServerConfig connectedConfig) {
		synchronized (configLock) {
			String.format("setLastConnectedConfig: config: %s, lastConnectedConfig: %s, lastDisconnectedConfig: %s",
					System.identityHashCode(connectedConfig), System.identityHashCode(lastConnectedConfig), System.identityHashCode(lastDisconnectedConfig));

			// A non-null config becomes the live one, while null marks the current one as ended by
			// aliasing it into lastDisconnectedConfig. For example, connect A, then null, then B
			// gives last B and disconnected A, so the session is live.
			if (connectedConfig != null) {
				lastConnectedConfig = connectedConfig;

				String.format("\t\t\t\t mLastConnectedConfig = lastConnectedConfig =========> lastConnectedConfig: %s, mLastConnectedConfig: %s, mLastDisconnectedConfig: %s",
						System.identityHashCode(connectedConfig), System.identityHashCode(lastConnectedConfig), System.identityHashCode(lastDisconnectedConfig));

			} else {
				lastDisconnectedConfig = lastConnectedConfig;

				String.format("\t\t\t\t mLastDisconnectedConfig = mLastConnectedConfig =========> lastConnectedConfig: %s, mLastConnectedConfig: %s, mLastDisconnectedConfig: %s",
						System.identityHashCode(connectedConfig), System.identityHashCode(lastConnectedConfig), System.identityHashCode(lastDisconnectedConfig));
			}

			// Reconnecting to the same object A after a null would leave both fields equal.
			// Clearing lastDisconnectedConfig makes A count as live again.
			if (connectedConfig == lastDisconnectedConfig)
				lastDisconnectedConfig = null;
		}
	}

	// Service:
	//
	// Save and restore statistics with sharedsettings when services are created or destroyed.
	//
	@Override
	public final void onCreate() {
		super.onCreate();

		// Restore saved events if any does exists and user is still not disconnected.
		ConnectionEvent savedEvent = (ConnectionEvent) prefs.getObject(PREF_NAME, null, ConnectionEvent.class);
		// Saved values are used only while the tunnel still runs, and fields that are already
		// non-null win. oldConfig and newConfig map back to the connected and disconnected configs
		// in the order onDestroy saves them.
		if (savedEvent != null && VpnStatusChecker.isRunning(this)) {
			lastConnectedConfig = lastConnectedConfig == null ?
					savedEvent.oldConfig :
					lastConnectedConfig;

			lastDisconnectedConfig = lastDisconnectedConfig == null ?
					savedEvent.newConfig :
					lastDisconnectedConfig;

			connectionState = savedEvent.state;
			connectedSince = savedEvent.timestamp;

			// Clear previous data.
		} else
			prefs.clear();

		// A SoftReference lets connectionManager reach this service without keeping it alive. It
		// is set to null again in onDestroy.
		connectionManager.serviceRef = new SoftReference<>(this);
		// Will try to continue to counting last connection time.
		connectionManager.addListener(statsListener);
	}

	@Override
	public final void onDestroy() {
		// Any state other than DISCONNECTED, MISC included, is saved so a recreated service can
		// resume counting from connectedSince.
		if (connectionState != ConnectionStatus.DISCONNECTED)
			prefs.putObject(PREF_NAME,
					new ConnectionEvent(connectionState,connectedSince, lastConnectedConfig, lastDisconnectedConfig), ConnectionEvent.class);
		else
			prefs.clear();

		connectionManager.removeListener(statsListener);
		connectionManager.serviceRef = null;
	}

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		// Put VPN service status onto status bar as a notification.

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			NotificationHelper.createChannel(this,
					NOTIFICATION_CHANNEL_ID,
					NOTIFICATION_CHANNEL_NAME,
					Notification.PRIORITY_DEFAULT, Color.DKGRAY, Notification.VISIBILITY_PRIVATE);

		PendingIntent pendingIntent = PendingIntent.getActivity(
				this,
				0,
				new Intent(this, SplashActivity.class),
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT |
						PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

		s_2 notificationBuilder = NotificationHelper.createBuilder(
				this,
				NOTIFICATION_CHANNEL_ID,
				getString(R.string.app_name),
				getString(R.string.app_base_name) + " is running.");

		notificationBuilder.g = pendingIntent;
		notificationBuilder.d(Notification.FLAG_ONGOING_EVENT, true);
		notificationBuilder.k = false;
		// Only-alert-once keeps later updates of this ongoing notification from sounding or
		// vibrating again.
		notificationBuilder.d(Notification.FLAG_ONLY_ALERT_ONCE, true);
		Notification bckNState = notificationBuilder.a();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			m1_2.p(this, SERVICE_ID, bckNState);
		} else {
			startForeground(SERVICE_ID, bckNState);
		}

		// START_STICKY asks the system to recreate the service after it is killed, possibly with a
		// null intent, which this method never reads.
		return START_STICKY;
	}

	@Override
	@Nullable
	public final IBinder onBind(Intent i) {
		// Binding is refused, so other components reach this service only through its public
		// methods and fields.
		return null;
	}
}
