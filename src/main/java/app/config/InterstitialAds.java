/*
 * Groups the interstitial ad settings by the point in the app's flow where they appear. Each slot
 * is a separate AdConfig with its own JSON key.
 */
package app.config;

import app.meta.JsonKey;

public class InterstitialAds {

    @JsonKey("appOpenInterstitialAd")
    public AdConfig appOpenInterstitialAd;

    @JsonKey("beforeConnectInterstitialAd")
    public AdConfig beforeConnectInterstitialAd;

    @JsonKey("afterConnectInterstitialAd")
    public AdConfig afterConnectInterstitialAd;

    @JsonKey("disconnectInterstitialAd")
    public AdConfig disconnectInterstitialAd;

    @JsonKey("selectServerInterstitialAd")
    public AdConfig selectServerInterstitialAd;

    @JsonKey("splashInterstitialAd")
    public AdConfig splashInterstitialAd;

}
