/*
 * Implementations report through the sink passed in, not through a return value.
 */
package loaders;

/**
 * A task that loads something and reports it to the sink it is given.
 */
public interface Loader {
    void load(ResultSink sink);
}
