/*
 * Sets the two native ad slots: main through the string-and-int AdConfig constructor with 0, and
 * detail through the single-string one.
 */
package com.ixnoza.sparkvpn.CrossCutting;

import app.config.AdConfig;
import app.config.NativeAds;

public final class NativeAdConfig extends NativeAds {
    public NativeAdConfig() {
        mainNativeAd = new AdConfig("YOUR_MAIN_NATIVE_AD_UNIT_ID", 0);
        detailNativeAd = new AdConfig("YOUR_DETAIL_NATIVE_AD_UNIT_ID");
    }
}
