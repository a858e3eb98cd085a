/*
 * Decides per placement whether to show an interstitial. It reads a counter from PreferenceStore
 * under a short key and checks it with everyNth against the matching AppConfig interval. A missing
 * or disabled config always means no, and the counters are only read here, never changed.
 */
package app.policy;

import adapi.AdPlacement;
import ads.appopen.AdCache;
import app.config.AdConfig;
import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import prefs.PreferenceStore;

/**
 * How often each interstitial is shown: only when its placement is enabled, and then on every Nth
 * time of the counter that goes with it (connect clicks, disconnect clicks, details screen starts,
 * server choices, app opens). The app-open interstitial has no counter.
 */
public final class AdPolicy {

    public static boolean shouldShow(AdPlacement placement, PreferenceStore preferences) {
        AdConfig config = AdCache.configOf(placement);
        if (config == null || !config.enable) {
            return false;
        }
        switch (placement) {
            case BEFORE_CONNECT:
                return everyNth(preferences.getInt("CBCN", 0), AppConfig.ConnectClicksToShowAds);
            case DISCONNECT:
                return everyNth(preferences.getInt("DBCN", 0), AppConfig.DisconnectClicksToShowAds);
            case AFTER_CONNECT:
                return everyNth(preferences.getInt("DFVC", 0), AppConfig.NumOfDetailStartToShowAd);
            case SELECT_SERVER:
                return everyNth(preferences.getInt("SSIBCN", 0), AppConfig.NumOfSelectServerToShowAd);
            case SPLASH:
                return everyNth(preferences.getInt("AOTK", 0), AppConfig.AppOpenTimesToShowSplashAd);
            default:
                // The app-open interstitial shows every time while its config is enabled.
                return true;
        }
    }

    private static boolean everyNth(int count, int n) {
        // Example: with n at 3, counts 3, 6 and 9 show and 4 does not. A count of 0, or an n of 0
        // or below, never shows, and checking n first also avoids a division by zero.
        return n > 0 && count > 0 && count % n == 0;
    }
}
