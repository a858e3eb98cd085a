// Stand-in for Volley's RequestQueue under the fetch client's name: the same queue as m3.m_2, with cache and add.
package network;

import m3.m_2;

import request.ApiRequest;
import request.ResponseCache;

public class NetworkQueue extends m_2 {
    /** The same object as g. */
    public final ResponseCache cache;

    public NetworkQueue(ResponseCache cache) {
        super(cache);
        this.cache = cache;
    }

    public ApiRequest add(ApiRequest request) {
        a(request);
        return request;
    }
}
