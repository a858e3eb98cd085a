/*
 * onSuccess takes any result, null included; onFailure carries no cause.
 */
package loaders;

/**
 * Receives the outcome of one loading task.
 */
public interface ResultSink {
    void onSuccess(Object result);

    void onFailure();
}
