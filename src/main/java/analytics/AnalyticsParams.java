/*
 * Supplies the single screen parameter for Analytics.logEventWithParams.
 */
package analytics;

import android.os.Bundle;

/**
 * The parameters of the event logged when a native ad is shown: on which screen (kind 19 the
 * details screen, 24 the main screen).
 */
public final class AnalyticsParams implements EventParams {
    public final int kind;

    public AnalyticsParams(int kind) {
        this.kind = kind;
    }

    @Override
    public void fill(Bundle params) {
        // Only kind 19 maps to details; any other kind, not just 24, reports main.
        params.putString("screen", kind == 19 ? "details" : "main");
    }
}
