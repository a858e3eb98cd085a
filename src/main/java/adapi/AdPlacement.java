/*
 * The placements an interstitial can be asked for. InterstitialManager picks one by its index in
 * values(), so reordering the constants changes which placement an index loads.
 */
package adapi;

/**
 * Where in the app an interstitial ad is shown; each has its unit in AppConfig's interstitial ads.
 */
public enum AdPlacement {
    BEFORE_CONNECT,
    AFTER_CONNECT,
    DISCONNECT,
    SELECT_SERVER,
    SPLASH,
    APP_OPEN_INTERSTITIAL
}
