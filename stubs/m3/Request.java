// Stand-in for Volley's Request: a GET of url whose body the subclass parses; cancel() stops delivery.
package m3;

public abstract class Request<T> {
    public final String url;
    public final Response.ErrorListener errorListener;
    public DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
    /** Retry 5xx answers while attempts remain. */
    public boolean shouldRetryServerErrors;
    /** Retry failures to connect while attempts remain (timeouts are always retried). */
    public boolean shouldRetryConnectionErrors;
    /** Matched by cancelAll with a TagFilter. */
    public Object tag;
    private volatile boolean canceled;

    protected Request(String url, Response.ErrorListener errorListener) {
        this.url = url;
        this.errorListener = errorListener;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** Turns the body of a 2xx answer into the result; contentType may be null. */
    protected abstract T parse(byte[] body, String contentType) throws q_2;

    /** Hands the result to the listener (main thread). */
    protected abstract void deliver(T result);

    /** Hands the error to the error listener, if any (main thread). */
    protected void deliverError(q_2 error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
