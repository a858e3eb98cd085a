/*
 * Called by BaseEndpoint.fetch and ResponseListener with the parsed answer.
 */
package providers;

import models.ConfigResponse;

/**
 * Receives the server data, or null when none could be had.
 */
public interface ResultCallback {
    void onResult(ConfigResponse data);
}
