/*
 * Callback contract with three notifications: start, stop and reset.
 */
package app.compat;

public interface StateCallback {
    void onStart();
    void onStop();
    void onReset();
}
