/*
 * Keeps interstitial state per placement in EnumMaps guarded by one lock: the waiting request, its
 * background permission, whether a load is running, the kept ad and when it was kept. loadAd
 * either serves a fresh kept ad or registers the caller, starts at most one load and schedules a
 * timeout task. The load's outcome reaches the placement's Waiting through d for an ad or c for an
 * error. Settings come from AppConfig's interstitial config, and a missing config or a disabled
 * placement skips the request.
 */
package ads.appopen;

import android.content.Context;

import java.util.EnumMap;
import java.util.concurrent.TimeUnit;

import adapi.AdPlacement;
import adcore.AdCallback;
import analytics.Analytics;
import app.compat.TaskDispatcher;
import app.config.AdConfig;
import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.MyApplication;
import util.AppUtils;

/**
 * Loads the interstitial ads of each placement and keeps them until they are asked for. A request
 * gets a kept ad at once; otherwise it waits for the load it starts (one load per placement at a
 * time), and gives up when its timeout passes first, in which case the ad is kept when it comes.
 */
public final class AdCache {
    public final Context context;
    /**
     * Guards all the maps. isAdLoaded and isLoading take it again from inside loadAd's block,
     * which works because Java monitors are reentrant.
     */
    public final Object lock = new Object();
    public final Analytics analytics;
    /** The request waiting for each placement's ad. */
    public final EnumMap<AdPlacement, Waiting> callbacks = new EnumMap<>(AdPlacement.class);
    /** Whether that request may be handed its ad while the app is in the background. */
    public final EnumMap<AdPlacement, Boolean> loaded = new EnumMap<>(AdPlacement.class);
    /**
     * Set true when loadAd starts a load; while it is true, further requests wait rather than
     * start another load.
     */
    public final EnumMap<AdPlacement, Boolean> loading = new EnumMap<>(AdPlacement.class);
    /**
     * The kept ad per placement. cacheAd puts it, and Waiting.d removes it when it hands out that
     * same object.
     */
    public final EnumMap<AdPlacement, p5.a_2> ads = new EnumMap<>(AdPlacement.class);
    /**
     * Epoch milliseconds at which the ad was kept; isAdLoaded compares its age with the config's
     * time to live.
     */
    public final EnumMap<AdPlacement, Long> loadedAt = new EnumMap<>(AdPlacement.class);

    public AdCache(Context context) {
        this.context = context;
        this.analytics = ((ib.g_2) yc.a_2.q(context, ib.g_2.class)).analytics();
    }

    /**
     * Returns null until AppConfig.InterstitialAdConfigDefault is set, and callers treat that as
     * disabled. APP_OPEN_INTERSTITIAL reaches the default case, so any placement added later would
     * also get the app-open config.
     */
    public static AdConfig configOf(AdPlacement placement) {
        if (AppConfig.InterstitialAdConfigDefault == null) {
            return null;
        }
        switch (placement) {
            case SPLASH:
                return AppConfig.InterstitialAdConfigDefault.splashInterstitialAd;
            case BEFORE_CONNECT:
                return AppConfig.InterstitialAdConfigDefault.beforeConnectInterstitialAd;
            case AFTER_CONNECT:
                return AppConfig.InterstitialAdConfigDefault.afterConnectInterstitialAd;
            case DISCONNECT:
                return AppConfig.InterstitialAdConfigDefault.disconnectInterstitialAd;
            case SELECT_SERVER:
                return AppConfig.InterstitialAdConfigDefault.selectServerInterstitialAd;
            default:
                return AppConfig.InterstitialAdConfigDefault.appOpenInterstitialAd;
        }
    }

    /** A failed load changes nothing while an ad is kept. */
    public boolean isBusy(AdPlacement placement) {
        // Busy means only a fresh kept ad, so an expired ad does not count.
        return isAdLoaded(placement);
    }

    public boolean isLoading(AdPlacement placement) {
        synchronized (lock) {
            // A placement never put into loading counts as not loading, because get returns null.
            return Boolean.TRUE.equals(loading.get(placement));
        }
    }

    /** Whether a kept ad is there and younger than its time to live. */
    public boolean isAdLoaded(AdPlacement placement) {
        synchronized (lock) {
            AdConfig config = configOf(placement);
            Long at = loadedAt.get(placement);
            // Example: with ttlInMinutes 60, an ad kept 59 minutes ago counts and one kept 61
            // minutes ago does not. A ttl of 0 makes every kept ad stale. A stale ad is not
            // removed here.
            return ads.get(placement) != null && at != null && config != null
                    && System.currentTimeMillis() - at < TimeUnit.MINUTES.toMillis(config.ttlInMinutes);
        }
    }

    /**
     * Null when no request has registered for the placement.
     */
    public Waiting getCallback(AdPlacement placement) {
        synchronized (lock) {
            return callbacks.get(placement);
        }
    }

    /**
     * Replaces any earlier kept ad and restarts the age count from now.
     */
    public void cacheAd(AdPlacement placement, p5.a_2 ad) {
        synchronized (lock) {
            ads.put(placement, ad);
            loadedAt.put(placement, System.currentTimeMillis());
        }
    }

    /**
     * Hands the placement's ad to the callback: a kept one at once, else the one the next load
     * brings, unless timeoutMs passes first.
     */
    public void loadAd(int timeoutMs, AdPlacement placement, AdCallback callback, boolean showIfLoadedInBackground) {
        AdConfig config = configOf(placement);
        // A null or disabled config ends the request with onSkipped before any state changes or
        // any load starts.
        if (config == null || !config.enable) {
            if (callback != null) {
                callback.onSkipped();
            }
            return;
        }
        // Built before locking, so the same object can either be handed a kept ad or be registered
        // as the waiting request.
        Waiting waiting = new Waiting(placement, callback, showIfLoadedInBackground);
        boolean start;
        p5.a_2 kept = null;
        // The check for a kept ad, the registration of the caller and the claim on the load all
        // happen under one lock. As a result, two requests at once start only one load.
        synchronized (lock) {
            if (isAdLoaded(placement)) {
                kept = ads.get(placement);
            } else if (callback != null) {
                // A request without a callback (a preload) leaves the waiting one in place, so its
                // ad is kept or goes to that request.
                callbacks.put(placement, waiting);
                loaded.put(placement, showIfLoadedInBackground);
            }
            // A kept ad or a load already running means no new load. For example, a second request
            // during a load only replaces the waiting callback and schedules its own timeout.
            start = kept == null && !isLoading(placement);
            if (start) {
                loading.put(placement, true);
            }
        }
        // The kept ad goes through Waiting.d, so the background rule and the removal from ads
        // apply just as they do for a fresh load. With no callback, as in a preload, the kept ad
        // stays.
        if (kept != null) {
            if (callback != null) {
                waiting.d(kept);
            }
            return;
        }
        if (start) {
            // Scheduled with zero delay rather than run inline, outside the lock. Its result goes
            // to a TypedAdLoadCallback for this placement.
            AppUtils.scheduleTask(0, () -> p5.a_2.load(context, config.adUnitId, AdConfig.createRequest(), new TypedAdLoadCallback(this, placement)));
        }
        // Scheduled for every request that got no kept ad, including preloads and requests that
        // joined a running load.
        AppUtils.scheduleTask(timeoutMs, new TaskDispatcher(this, 18, placement));
    }

    /**
     * Reads the tracker's flag under the tracker's own monitor. With no tracker the app counts as
     * foreground, so ads are handed out.
     */
    private boolean inBackground() {
        ads.appopen.AppOpenManager tracker = ((MyApplication) context.getApplicationContext()).activityTracker;
        if (tracker == null) {
            return false;
        }
        synchronized (tracker) {
            return tracker.isBackgrounded;
        }
    }

    /** A request waiting for its placement's ad. */
    public final class Waiting extends h5.a_2 {
        public final AdPlacement placement;
        public final AdCallback callback;
        public final boolean showIfLoadedInBackground;

        Waiting(AdPlacement placement, AdCallback callback, boolean showIfLoadedInBackground) {
            this.placement = placement;
            this.callback = callback;
            this.showIfLoadedInBackground = showIfLoadedInBackground;
        }

        /** In the background, without leave to show there, the ad stays kept and the request is skipped. */
        @Override
        public void d(Object ad) {
            // Example: a request made with showIfLoadedInBackground false gets its ad after the
            // user left the app. The ad is then kept with a fresh timestamp for a later request,
            // and the caller hears only onSkipped.
            if (!showIfLoadedInBackground && inBackground()) {
                cacheAd(placement, (p5.a_2) ad);
                if (callback != null) {
                    callback.onSkipped();
                }
                return;
            }
            synchronized (lock) {
                // Removes the kept ad only when it is this very object, so a handed-out ad is not
                // offered twice while a newer kept ad stays in place.
                if (ads.get(placement) == ad) {
                    ads.remove(placement);
                    loadedAt.remove(placement);
                }
            }
            if (callback != null) {
                callback.onLoaded(ad);
            }
        }

        /**
         * Passes the error on unchanged; none of the maps are touched.
         */
        @Override
        public void c(f5.j_2 error) {
            if (callback != null) {
                callback.onError(error);
            }
        }

        /** The request timed out: it is skipped. */
        public void cancel() {
            if (callback != null) {
                callback.onSkipped();
            }
        }
    }
}
