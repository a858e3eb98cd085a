/*
 * Tracks one load: its listener, delay and state, which starts at tag 1 with no value. Its kind 0
 * handler overwrites state with tag 2 on success or tag 3 on failure.
 */
package http2;

import loaders.Loader;

public final class StreamState {
    public final Loader listener;
    public final Http2Handler handler;
    public final long delay;
    public TaggedValue state;

    public StreamState(Loader listener, long delay) {
        this.listener = listener;
        this.delay = delay;
        this.state = new TaggedValue(1, null);
        this.handler = new Http2Handler(this, 0, null);
    }
}
