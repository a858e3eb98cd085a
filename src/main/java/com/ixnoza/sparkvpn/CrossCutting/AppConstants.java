/*
 * Keeps the configuration request's address and retry settings in one place.
 */
package com.ixnoza.sparkvpn.CrossCutting;

/**
 * Where the remote configuration is requested from, and how often a failed request is retried.
 * The address is a setting of the run (the system property "sparkvpn.url.config").
 */
public final class AppConstants {
    /**
     * The property is read once, when the class loads, so changing it later has no effect on
     * REQUEST_URL.
     */
    public static final String REQUEST_URL = System.getProperty("sparkvpn.url.config", "");
    public static final int RETRY_TIMEOUT = 10000;
    public static final int RETRY_COUNT = 1;
}
