/*
 * Pairs an app-open ad with the time it was loaded, both fixed at construction, for
 * AdLoadListener.
 */
package ads.appopen;

import com.google.android.gms.internal.ads.xb_2;

/**
 * An app-open ad and when it was loaded.
 */
public final class LoadedAppOpenAd {
    public final xb_2 ad;
    public final long loadTime;

    public LoadedAppOpenAd(xb_2 ad, long loadTime) {
        this.ad = ad;
        this.loadTime = loadTime;
    }
}
