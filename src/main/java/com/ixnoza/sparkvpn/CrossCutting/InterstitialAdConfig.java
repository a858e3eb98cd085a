/*
 * Sets the six interstitial slots inherited from InterstitialAds. Five use the single-string
 * AdConfig constructor, while the app-open slot uses the string-and-int form with 0.
 */
package com.ixnoza.sparkvpn.CrossCutting;

import app.config.AdConfig;
import app.config.InterstitialAds;

public final class InterstitialAdConfig extends InterstitialAds {
    public InterstitialAdConfig() {
        splashInterstitialAd = new AdConfig("YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID");
        beforeConnectInterstitialAd = new AdConfig("YOUR_BEFORE_CONNECT_INTERSTITIAL_AD_UNIT_ID");
        afterConnectInterstitialAd = new AdConfig("YOUR_AFTER_CONNECT_INTERSTITIAL_AD_UNIT_ID");
        disconnectInterstitialAd = new AdConfig("YOUR_DISCONNECT_INTERSTITIAL_AD_UNIT_ID");
        selectServerInterstitialAd = new AdConfig("YOUR_SELECT_SERVER_INTERSTITIAL_AD_UNIT_ID");
        appOpenInterstitialAd = new AdConfig("YOUR_APP_OPEN_AD_UNIT_ID", 0);
    }
}
