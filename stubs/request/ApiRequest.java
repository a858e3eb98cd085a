// Stand-in for Volley's StringRequest under the fetch client's name: the same request as n3.i_2.
package request;

import m3.Response;

public class ApiRequest extends n3.i_2 {
    public ApiRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
