/*
 * Filled from a geo lookup's JSON by the keys shown; the IP comes from "query".
 */
package models;

import app.meta.JsonKey;

/**
 * What a geo lookup says about the user's connection.
 */
public final class NetworkInfo {

    @JsonKey("query")
    public String ip;

    @JsonKey("isp")
    public String isp;

    @JsonKey("countryCode")
    public String countryCode;
}
