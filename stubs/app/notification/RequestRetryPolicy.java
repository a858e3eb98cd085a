// Stand-in for Volley's DefaultRetryPolicy(timeoutMs, maxRetries) under the fetch client's name.
package app.notification;

import m3.DefaultRetryPolicy;

public class RequestRetryPolicy extends DefaultRetryPolicy {
    public RequestRetryPolicy(int timeoutMs, int maxRetries) {
        super(timeoutMs, maxRetries);
    }
}
