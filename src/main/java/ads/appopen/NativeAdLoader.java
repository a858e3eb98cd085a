/*
 * Keeps one callback and at most one ready native ad per slot in EnumMaps under a single lock.
 * load registers the caller and either serves the kept ad or starts a fetch. AdLoadCallback routes
 * the fetch's ad back to deliver, which either consumes the waiting callback or keeps the ad.
 * Settings come from AppConfig's native ad config, and a null or disabled config stops before
 * fetching.
 */
package ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAdFetcher;

import java.util.EnumMap;

import adcore.NativeAdCallback;
import app.config.AdConfig;
import com.ixnoza.sparkvpn.CrossCutting.AppConfig;

/**
 * Loads the native ad of each slot. A load answers its slot's callback, or keeps the ad for the
 * next callback when none is set; registering a callback hands it a kept ad at once.
 */
public final class NativeAdLoader {
    public final Context context;
    public final Object lock = new Object();
    public final EnumMap<NativeAdSlot, NativeAdCallback> callbacks = new EnumMap<>(NativeAdSlot.class);
    public final EnumMap<NativeAdSlot, t5.c_2> ads = new EnumMap<>(NativeAdSlot.class);

    public NativeAdLoader(Context context) {
        this.context = context;
    }

    /**
     * Null until AppConfig.NativeAdConfigDefault is set. Every slot other than MAIN_NATIVE gets
     * the detail config.
     */
    public static AdConfig configOf(NativeAdSlot slot) {
        if (AppConfig.NativeAdConfigDefault == null) {
            return null;
        }
        return slot == NativeAdSlot.MAIN_NATIVE ? AppConfig.NativeAdConfigDefault.mainNativeAd : AppConfig.NativeAdConfigDefault.detailNativeAd;
    }

    /**
     * Sets the slot's callback (null clears it) and loads an ad for the slot unless one is kept;
     * loadCallback hears how the load went.
     */
    public void load(NativeAdSlot slot, NativeAdCallback callback, AdLoadCallback loadCallback) {
        t5.c_2 kept;
        synchronized (lock) {
            // The callback is stored even when a kept ad is served at once, so it also stays
            // registered for a later deliver.
            callbacks.put(slot, callback);
            kept = ads.get(slot);
            // A null callback leaves the kept ad in place and only clears the registration.
            if (kept != null && callback != null) {
                ads.remove(slot);
            }
        }
        if (kept != null) {
            if (callback != null) {
                callback.onLoaded(kept);
            }
            return;
        }
        // The config is checked only when nothing is kept, so a disabled slot still hands out an
        // ad kept earlier.
        AdConfig config = configOf(slot);
        if (config == null || !config.enable) {
            return;
        }
        // Every call that finds no kept ad starts a new fetch; nothing here tracks a fetch already
        // running.
        NativeAdFetcher.load(context, config.adUnitId, AdConfig.createRequest(), loadCallback);
    }

    /** A loaded ad goes to the slot's callback, or is kept. */
    public void deliver(NativeAdSlot slot, t5.c_2 ad) {
        NativeAdCallback callback;
        synchronized (lock) {
            // Removing the callback means each registration gets at most one delivered ad. A
            // second ad that arrives before a new registration is kept, replacing any earlier kept
            // ad.
            callback = callbacks.remove(slot);
            if (callback == null) {
                ads.put(slot, ad);
            }
        }
        if (callback != null) {
            callback.onLoaded(ad);
        }
    }
}
