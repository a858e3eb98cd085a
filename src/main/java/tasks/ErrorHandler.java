/*
 * Routes a request error by kind. Any kind but 28, such as BaseEndpoint's 29, needs owner to be a
 * BaseEndpoint, whose onError logs under its name.
 */
package tasks;

import android.util.Log;

import m3.q_2;
import providers.BaseEndpoint;

/**
 * Takes a provider's failed request: kind 28 logs it for the test provider, any other kind hands it
 * to the endpoint that asked.
 */
public final class ErrorHandler implements m3.Response.ErrorListener {
    public final int kind;
    public final Object owner;

    public ErrorHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(q_2 error) {
        if (kind == 28) {
            Log.w("TestApiDataProvider", "request failed", error);
            return;
        }
        ((BaseEndpoint) owner).onError(error);
    }
}
