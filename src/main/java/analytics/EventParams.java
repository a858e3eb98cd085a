/*
 * Analytics.logEventWithParams hands each implementation an empty Bundle to fill before the event
 * is logged.
 */
package analytics;

import android.os.Bundle;

/**
 * Fills the parameters of one analytics event.
 */
public interface EventParams {
    void fill(Bundle params);
}
