/*
 * NativeAdLoader calls it with the ad for the slot it was registered on.
 */
package adcore;

import t5.c_2;

/**
 * Receives a loaded native ad.
 */
public interface NativeAdCallback {
    void onLoaded(c_2 nativeAd);
}
