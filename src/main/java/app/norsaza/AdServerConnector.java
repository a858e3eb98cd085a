package app.norsaza;

import app.common.FilterTarget;
import app.policy.PolicyAction;
import app.policy.PolicyRule;
import app.policy.PolicyRuleSet;

import android.content.Context;
import android.net.VpnService;

import app.config.ServerConfig;

import app.notification.NotificationParams;

import app.vpn.VpnConnectionManager;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;

import http2.DisplayOptions;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import loader.AdRule;

import matchers.FormatRule;

import rotation.Selector;

import util.AppUtils;

import v2.ListRule;

/**
 * Manages VPN connections to ad servers before loading ads.
 *
 * <p>This class:
 * <ul>
 *   <li>Establishes VPN connections to ad servers when required by ad configuration
 *   <li>Handles connection retry logic with configurable retry attempts
 *   <li>Implements timeout handling with fallback to ad loading after repeated failures
 *   <li>Tracks and reuses recent server configurations to avoid redundant connection attempts
 *   <li>Coordinates state between VPN connection and ad loading helper
 * </ul>
 *
 * @see AdLoadHelper
 * @see VpnConnectionManager
 */
public final class AdServerConnector {

    /**
     * Last server that reached CONNECTED and when, shared by every connector and cleared whenever
     * a connection is started.
     */
    public static long cachedAt = System.currentTimeMillis();
    public static ServerConfig cachedConfig;

    public final Context context;
    public final Selector configProvider;
    /** The ad server rules of the targeted-ad policy. */
    public final Object settings;
    /** The helper that loads the ad once the connection is up, or gives up. */
    public final Object listener;
    public final VpnConnectionManager vpnManager;
    public final ConnectionStatusListener statusListener;
    /**
     * TargetedAdListener overwrites maxRetries and connectionTimeoutMs per placement before loadAd
     * runs.
     */
    public int maxRetries = 2;
    public int connectionTimeoutMs = 10000;
    public final AtomicInteger retryCount = new AtomicInteger(0);
    public final AtomicBoolean timeoutWasRaised = new AtomicBoolean(false);
    public final AtomicLong lastAttemptTime = new AtomicLong(System.currentTimeMillis());

    public AdServerConnector(Context context, VpnConnectionManager vpnConnectionManager, Selector configProvider,
                      PolicyRuleSet state, AdLoadHelper callback) {
        this.settings = state;
        this.listener = callback;
        this.context = context;
        this.configProvider = configProvider;
        this.vpnManager = vpnConnectionManager;
        this.statusListener = new ConnectionStatusListener(this);
    }

    public final void releaseConnection() {
        // After the configured delay, AdRunnable kind 1 detaches the listener, disconnects, and
        // loads the ad.
        AppUtils.scheduleTask(((PolicyRuleSet) settings).getReleaseDelay(), new AdRunnable(this, 1));
    }

    public final void loadAd(DisplayOptions displayOptions) {

        // Reset under the lock, so each request starts with zero attempts and no timeout.
        synchronized (this) {
            retryCount.set(0);
            timeoutWasRaised.set(false);
            lastAttemptTime.set(System.currentTimeMillis());
        }

        if(vpnManager.isRunning() || configProvider == null || configProvider.remaining(false) == 0)
            ((AdLoadHelper) listener).loadAdNow(); // VPN is already connected or there is no ad server to connect to
        else {

            connectToAdServer((AdLoadHelper) listener);

            // In the case that we can't get any answer from the connection status listener, use the timeout
            AppUtils.scheduleTask(connectionTimeoutMs, new AdRunnable(this, 0));
        }
    }

    public final void connectToAdServer(AdLoadHelper callback) {

        String.format("connectToAdServer: isVpnConnected: %s, mTimeoutWasRaised:%s, mRetryTimes: %s",
                vpnManager.isRunning(), timeoutWasRaised.get(), retryCount.get());

        // Order matters: a running VPN loads at once, and a fired timeout or used-up retries give
        // up before any new connection.
        if (vpnManager.isRunning())
            ((AdLoadHelper) listener).loadAdNow();
        else if (timeoutWasRaised.get()) {
            // Giving up still goes through onAdReady, which only skips the ad when the app is in
            // background.
            releaseConnection();
            callback.onAdReady();
        }
        else if (retryCount.incrementAndGet() > maxRetries) {
            releaseConnection();
            callback.onAdReady();
        } else {
            // Use the cached server only while it is at most AdServerReuseValidityMs old; otherwise
            // take the source's next server.
            ServerConfig config = cachedConfig != null &&
                    System.currentTimeMillis() - cachedAt <= AppConfig.AdServerReuseValidityMs ?
                    cachedConfig :
                    (ServerConfig) configProvider.next(true);

            if (config == null) {
                releaseConnection();
                callback.onAdReady();
            } else {
                config.getDisplayName();

                // Cleared before connecting, so a retry after this server fails takes a fresh
                // server from the source.
                cachedConfig = null;

                vpnManager.addListener(statusListener);
                vpnManager.connect(config);
                // The status listener calls this method again if the connection fails
            }
        }
    }

    /**
     * True only when every gate holds and one server setting's rule matches the display options;
     * null or empty settings or load modes give false.
     */
    public final boolean tryLoadAds(DisplayOptions displayOptions) {

        PolicyAction mode = PolicyAction.LoadAdsUsingAdServer;

        // VpnService.prepare returns null only when VPN consent is already granted, so no system
        // dialog would be needed.
        if (VpnService.prepare(context) == null  // VPN permission is already granted
                && ((PolicyRuleSet) settings).isEnabled()                 // config is enabled
                && ((PolicyRuleSet) settings).getServerSettings() != null && !((PolicyRuleSet) settings).getServerSettings().isEmpty()      // setting for different kinds of ads exists
                && ((PolicyRuleSet) settings).getLoadModes() != null && !((PolicyRuleSet) settings).getLoadModes().isEmpty()      // loadMode for ad server exists
                && ((PolicyRuleSet) settings).getLoadModes().contains(mode)) {                             // ad server should be used
            Iterator iterator = ((PolicyRuleSet) settings).getServerSettings().iterator();
            while (iterator.hasNext()) {
                PolicyRule setting = (PolicyRule) iterator.next();
                FilterTarget kind = setting.getKind();
                List entries = setting.getEntries();
                AdRule adLoader;
                // Any other LoaderKind builds no rule and is skipped.
                switch (kind.ordinal()) {
                    case 0:
                        adLoader = new ListRule(24, entries);
                        break;
                    case 1:
                        adLoader = new NotificationParams(29, entries);
                        break;
                    case 2:
                        adLoader = new FormatRule(entries);
                        break;
                    default:
                        adLoader = null;
                        break;
                }
                // The first matching setting decides.
                if (adLoader != null && adLoader.matches(displayOptions))
                    return true;
            }
            return false;
        }
        return false;
    }

}
