/*
 * Closes a MultiTaskHandler run. It waits on the shared latch up to timeoutMs and either restarts
 * the run through owner.startTasks or posts one final callback to the main thread. Until the last
 * retry, the callback sees only progress.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.tasks.MultiTaskHandler;
import http2.TaskResults;

/**
 * Waits on the executor for the tasks of a MultiTaskHandler run. When they finish in time the
 * callback gets the results; otherwise the run starts again while retries are left, and after the
 * last one the callback hears of the timeout.
 */
public final class TaskRunnable implements Runnable {
    public final MultiTaskHandler owner;
    public final CountDownLatch latch;
    public final int minRequired;
    public final int timeoutMs;
    public final TaskCallback callback;
    /**
     * Counts how many more restarts are allowed after this wait.
     */
    public final int retries;

    public TaskRunnable(MultiTaskHandler owner, CountDownLatch latch, int minRequired, int timeoutMs, TaskCallback callback, int retries) {
        this.owner = owner;
        this.latch = latch;
        this.minRequired = minRequired;
        this.timeoutMs = timeoutMs;
        this.callback = callback;
        this.retries = retries;
    }

    @Override
    public void run() {
        boolean finished;
        try {
            // await returns false when the time runs out before the latch reaches zero.
            finished = latch.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // The interrupt flag is restored and the interruption is treated as a timeout.
            Thread.currentThread().interrupt();
            finished = false;
        }
        if (!finished && retries > 0) {
            // A restart passes retries - 1 and returns without notifying the callback. With
            // retries 1, a first timeout restarts once and a second timeout reaches onRefresh.
            owner.startTasks(callback, timeoutMs, minRequired, retries - 1);
            return;
        }
        // Results are taken on this thread before posting, so the callback sees the run as it
        // stood when the wait ended.
        TaskResults results = owner.results();
        Handler main = new Handler(Looper.getMainLooper());
        if (finished) {
            main.post(() -> callback.onResult(results));
        } else {
            main.post(() -> callback.onRefresh(results));
        }
    }
}
