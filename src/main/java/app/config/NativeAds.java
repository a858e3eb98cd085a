/*
 * Holds the AdConfig for the main native ad and the one for the detail native ad.
 */
package app.config;

import app.meta.JsonKey;

public class NativeAds {

    @JsonKey("mainNativeAd")
    public AdConfig mainNativeAd;

    @JsonKey("detailNativeAd")
    public AdConfig detailNativeAd;

}
