/*
 * Defines the main-thread callbacks posted by TaskRunnable and DelayedTaskRunnable. Each outcome
 * posts its own onProgress, which may follow onResult.
 */
package handlers;

import http2.TaskResults;

/**
 * Hears how a MultiTaskHandler run goes, on the main thread: after each task (onProgress), when
 * the tasks it waits for have finished (onResult), and when they did not finish in time even after
 * the retries (onRefresh).
 */
public interface TaskCallback {
    void onResult(TaskResults results);

    void onProgress(TaskResults results);

    void onRefresh(TaskResults results);
}
