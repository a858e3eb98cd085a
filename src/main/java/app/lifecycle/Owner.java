package app.lifecycle;

/**
 * What a timer belongs to; a timer without one runs on the main looper.
 */
public interface Owner {
}
