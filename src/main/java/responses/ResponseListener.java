/*
 * Routes a successful string response by kind to its owner, which must be a TestApiDataProvider or
 * a BaseEndpoint. Either way the ResultCallback gets the parsed data.
 */
package responses;

import com.ixnoza.sparkvpn.Services.Repositories.DataRepository;
import com.ixnoza.sparkvpn.Services.Repositories.TestApiDataProvider;

import providers.BaseEndpoint;
import providers.ResultCallback;

/**
 * Takes a provider's answer: kinds 22 and 23 parse it for the test provider, which keeps it as its
 * cached data; kind 24 hands it to the endpoint that asked.
 */
public final class ResponseListener implements m3.Response.Listener<String> {
    public final Object owner;
    public final int kind;
    public final ResultCallback callback;

    public ResponseListener(Object owner, int kind, ResultCallback callback) {
        this.owner = owner;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        switch (kind) {
            case 22:
            case 23: {
                TestApiDataProvider provider = (TestApiDataProvider) owner;
                // Stored before the callback runs, so the callback already sees the new
                // cachedData; even a null result replaces the old one.
                provider.cachedData = DataRepository.loadConfig(provider.context, response);
                callback.onResult(provider.cachedData);
                return;
            }
            default:
                ((BaseEndpoint) owner).fetch(callback, response);
        }
    }
}
