/*
 * Keeps the bundle keys shared by event builders such as ParamsHandler in one place, so events use
 * the same names.
 */
package common;

/**
 * Parameter names of the ad events.
 */
public final class AnalyticsKeys {
    public static final String AD_ERROR = "ad_error";
    public static final String RETRY_COUNT = "retry_count";
    public static final String AD_PLACEMENT = "ad_placement";
}
