/*
 * Bundles the inputs an ad rule checks.
 */
package http2;

/**
 * What an ad rule is matched against: the user's connection and the ad context's options.
 */
public final class DisplayOptions {
    public final SessionMetrics metrics;
    /**
     * Typed as Object, so a rule must cast it to the ad context's type.
     */
    public final Object options;

    public DisplayOptions(SessionMetrics metrics, Object options) {
        this.metrics = metrics;
        this.options = options;
    }

    /** Where the user is; null when unknown. */
    public SessionMetrics getLocation() {
        return metrics;
    }
}
