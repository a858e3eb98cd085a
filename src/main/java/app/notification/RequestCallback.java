/*
 * Adapts the request library's success and error listeners to one Http2Handler. A string response
 * goes to onSuccess, and any error calls onFailure without passing the error on.
 */
package app.notification;

import http2.Http2Handler;
import m3.q_2;

/**
 * Hands the answer of a request, or its failure, to an Http2Handler.
 */
public final class RequestCallback implements m3.Response.Listener<String>, m3.Response.ErrorListener {
    public final Http2Handler handler;

    public RequestCallback(Http2Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(String response) {
        handler.onSuccess(response);
    }

    @Override
    public void onErrorResponse(q_2 error) {
        handler.onFailure();
    }
}
