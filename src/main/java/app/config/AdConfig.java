package app.config;

import app.adload.AdLoadOptions;
import app.meta.JsonKey;

/**
 * Ad slot settings. The no-arg constructor gives enabled, preload allowed and a 45-minute TTL.
 */
public class AdConfig {

    @JsonKey("enable")
    public boolean enable;

    @JsonKey("preloadAllowed")
    public boolean preloadAllowed;

    @JsonKey("locs")
    public String adLocationEncoded;

    @JsonKey("adUnitId")
    public String adUnitId;

    @JsonKey("ttlInMinutes")
    public int ttlInMinutes; // defaults to 45 minutes
    public AdConfig() {

        enable = true;
        preloadAllowed = true;
        ttlInMinutes = 45;
    }

    public AdConfig(String adUnitId) {

        // Runs the no-arg constructor first, so its defaults are in place before the unit id is
        // set.
        this();

        this.adUnitId = adUnitId;
    }

    // creates a disabled ad; the int argument is not used
    public AdConfig(String adUnitId, int ttlInMinutes) {

        // This constructor does not chain to the no-arg one, so it sets every field itself.
        this.adUnitId = adUnitId;
        preloadAllowed = true;
        enable = false;
        this.ttlInMinutes = 45;
    }

    // the int argument is not used; the TTL is always 240 minutes
    public AdConfig(int ttlInMinutes) {

        enable = true;
        preloadAllowed = true;
        adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        this.ttlInMinutes = 240;
    }

    public static f5.e_2 createRequest() {

        AdLoadOptions options = new AdLoadOptions(14);

        return new f5.e_2(options);
    }
}
