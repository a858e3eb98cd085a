/*
 * Pairs an int tag with an optional value. StreamState uses 1 for initial, 2 for success and 3 for
 * failure.
 */
package http2;

public final class TaggedValue {

    public final Object value;
    public int tag = 1;

    public TaggedValue(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
