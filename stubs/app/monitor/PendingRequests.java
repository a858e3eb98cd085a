// Stand-in for Glide's RequestTracker.restartRequests as the connectivity listener calls it (MultiTaskHandler kind 0 plays this role).
package app.monitor;

public interface PendingRequests {
    /** Restarts requests that were not complete (or parks them while paused). */
    void resume();
}
