package app.norsaza;

import adapi.AdPlacement;
import adapi.AdService;

import adcore.AdCallback;

import ads.appopen.AdCache;

import android.content.Context;

import app.tasks.MultiTaskHandler;

import app.vpn.VpnConnectionManager;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;

import com.ixnoza.sparkvpn.Services.Repositories.DataRepository;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import model.AdContext;

import executors.TaskExecutor;

import users.UserRepository;

/**
 * Central manager for ad-related operations in the application.
 *
 * <p>This class:
 * <ul>
 *   <li>Acts as the primary entry point for all ad requests
 *   <li>Hands ad display, loading and caching over to the AdCache
 *   <li>Coordinates with VPN connections to apply targeted ads
 *   <li>Handles user and session metrics for ad targeting
 *   <li>Processes ad requests either immediately or through a task queue
 *   <li>Manages pending ad request tracking and completion callbacks
 * </ul>
 *
 * @see AdService
 * @see AdCache
 * @see TargetedAdListener
 */
public final class AdManager implements AdService {

    /**
     * The repositories are queued with no delay; TargetedAdListener later reads their results by
     * class.
     */
    public AdManager(Context context) {

        ib.g_2 preferences = (ib.g_2) yc.a_2.q(context, ib.g_2.class);

        this.context = context;
        this.adCache = (AdCache) preferences.adCacheProvider.get();
        this.adConfig = (AdContext) preferences.adContextProvider.get();
        this.vpnManager = (VpnConnectionManager) preferences.vpnConnectionManagerProvider.get();
        this.sessionStore = (TaskExecutor) preferences.taskExecutorProvider.get();
        this.adRepository = (DataRepository) preferences.dataRepositoryProvider.get();
        this.userRepository = (UserRepository) preferences.userRepositoryProvider.get();
        this.requestQueue = new MultiTaskHandler(this.sessionStore);
        this.requestQueue.addTask(this.adRepository, 0L);
        this.requestQueue.addTask(this.userRepository, 0L);
    }

    public final Context context;

    public AdCache adCache;
    public AdContext adConfig;
    public VpnConnectionManager vpnManager;
    public TaskExecutor sessionStore;

    public DataRepository adRepository;
    public UserRepository userRepository;

    public final MultiTaskHandler requestQueue;
    /**
     * Ids of requests not yet completed. completeRequest removes an id before loading, so each
     * request reaches the cache at most once even when several paths finish it.
     */
    public final ConcurrentLinkedQueue pendingRequests = new ConcurrentLinkedQueue();

    @Override
    public final void loadAd(AdPlacement placementId, AdCallback callback, int adsCacheTimeoutMs) {
        requestAd(adsCacheTimeoutMs, placementId, callback, true);
    }

    @Override
    public final void preloadAd(AdPlacement placementId) {
        // A preload has no callback and a 60 000 ms timeout.
        requestAd(/* timeout = */ 60_000, placementId, null, true);
    }

    /**
     * Start point of every ad request.
     */
    public final void requestAd(int timeout, AdPlacement placement, AdCallback callback, boolean fallbackEnabled) {

        // Registered before any branch, so every exit path can complete it.
        UUID requestId = UUID.randomUUID();
        pendingRequests.add(requestId);

        requestId.toString();

        // Any of these sends the request straight to the cache: an ad loading or loaded, no server
        // filter config, ad server disabled, no settings for this placement, or the VPN already
        // running.
        if (adCache.isLoading(placement) ||
                adCache.isAdLoaded(placement) ||
                !AppConfig.ServerFilterConfig.isAllowed() ||
                !AppConfig.ServerFilterConfig.getPolicies().getAdServerConfig().isEnabled() ||
                !AppConfig.ServerFilterConfig.getPolicies().getAdServerConfig().getPlacementSettings().keySet().contains(placement) ||
                vpnManager.isRunning()
        ) {
            Object[] fmtArgs = new Object[1];
            fmtArgs[0] = placement;
            String str2 = "[Start] getAd: %s - targetedAd could not be applied";
            String.format(str2, fmtArgs);

            completeRequest(requestId, placement, callback, timeout, fallbackEnabled);
            return;
        }

        Object[] fmtArgs2 = new Object[1];
        fmtArgs2[0] = placement;
        String str3 = "[Start] getAd: %s - targetedAd could be applied";
        String.format(str3, fmtArgs2);

        // Queued with a 60 000 ms limit; the listener then either connects to an ad server or
        // completes the request itself.
        requestQueue.runCommand(new TargetedAdListener(this, requestId, placement,
                        callback, timeout, fallbackEnabled),
                60_000,
                ((ArrayList) requestQueue.state).size(),
                1
        );
    }

    public final void completeRequest(UUID requestId, AdPlacement placement, AdCallback callback, int timeout, boolean fallbackEnabled) {
        // A duplicate or late completion for the same id does nothing.
        if (pendingRequests.contains(requestId)) {
            pendingRequests.remove(requestId);
            requestId.toString();
            adCache.loadAd(timeout, placement, callback, fallbackEnabled);
        }
    }

    @Override
    public final void loadAdWithCallback(AdPlacement placementId, AdCallbackWrapper callback) {
        // Unlike loadAd, this passes false, so an ad loaded in background is not shown.
        requestAd(/* timeout = */ 60_000, placementId, callback, false);
    }

    @Override
    public final boolean isAdAvailable(AdPlacement placementId) {
        return adCache.isAdLoaded(placementId);
    }
}
