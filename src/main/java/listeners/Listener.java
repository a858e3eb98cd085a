/*
 * Serves both as empty event parameters and as a request error listener that logs the failure with
 * its cause.
 */
package listeners;

import android.os.Bundle;
import android.util.Log;

import analytics.EventParams;
import m3.q_2;

/**
 * Kind 7 is the parameters of the event logged when the server selector is rebuilt (it has none);
 * kind 8 logs a failed request of the loopback test provider.
 */
public final class Listener implements EventParams, m3.Response.ErrorListener {
    /**
     * Neither method reads kind, so both behave the same for any value.
     */
    public final int kind;

    public Listener(int kind) {
        this.kind = kind;
    }

    @Override
    public void fill(Bundle params) {
    }

    @Override
    public void onErrorResponse(q_2 error) {
        Log.w("TestApiDataProvider", "loopback request failed", error);
    }
}
