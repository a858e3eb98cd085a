package http2;

import listener.RequestListener;

/**
 * Starts at tag 1. Its kind 0 handler sets tag 2 on a result and tag 3 on failure.
 */
public final class StreamState {
    public final RequestListener listener;
    public final Http2Handler handler;
    public final long timeoutNanos;
    public TaggedValue state;

    public StreamState(RequestListener listener, long timeoutNanos) {
        this.listener = listener;
        this.timeoutNanos = timeoutNanos;
        this.state = new TaggedValue(1, (Object) null);
        this.handler = new Http2Handler(this, 0, (Object) null);
    }
}
