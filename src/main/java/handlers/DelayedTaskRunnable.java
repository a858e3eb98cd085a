/*
 * Ties one task of a MultiTaskHandler run to the run's shared latch and callback.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import app.tasks.MultiTaskHandler;
import http2.StreamState;
import loaders.ResultSink;

/**
 * Starts one task of a MultiTaskHandler run. The task reports to its StreamState's handler, which
 * records the outcome and hands it on here; each outcome is shown to the callback as progress.
 * With a positive minimum only results count down the run's latch, and the run ends anyway once
 * every task has finished; otherwise every outcome counts.
 */
public final class DelayedTaskRunnable implements Runnable, ResultSink {
    /**
     * Decides whether failures count toward the latch: only when minRequired is 0 or less.
     */
    public final int minRequired;
    public final MultiTaskHandler owner;
    public final StreamState streamState;
    public final TaskCallback callback;
    /**
     * Shared by all tasks of one run and awaited by TaskRunnable, so each countDown here may
     * release the wait.
     */
    public final CountDownLatch latch;

    public DelayedTaskRunnable(int minRequired, MultiTaskHandler owner, StreamState streamState, TaskCallback callback, CountDownLatch latch) {
        this.minRequired = minRequired;
        this.owner = owner;
        this.streamState = streamState;
        this.callback = callback;
        this.latch = latch;
    }

    @Override
    public void run() {
        // The payload must be set before load, because load may report at once and the handler
        // needs to know where to forward the outcome.
        streamState.handler.payload = this;
        streamState.listener.load(streamState.handler);
    }

    @Override
    public void onSuccess(Object result) {
        finished(true);
    }

    @Override
    public void onFailure() {
        // With minRequired 2, a failure leaves the latch untouched, so only successes can release
        // the wait early.
        finished(minRequired <= 0);
    }

    private void finished(boolean counts) {
        if (counts) {
            latch.countDown();
        }
        boolean all = true;
        // Checks whether any task's state still carries tag 1; owner.state must be a list of
        // StreamState.
        for (StreamState task : (ArrayList<StreamState>) owner.state) {
            all &= task.state.tag != 1;
        }
        // Once no task has tag 1, the latch is drained to zero. For example, with minRequired 2,
        // one success and two failures still end the wait instead of timing out.
        while (all && latch.getCount() > 0) {
            latch.countDown();
        }
        // Progress is posted after the latch changes, so a final onProgress can arrive after the
        // callback's onResult.
        new Handler(Looper.getMainLooper()).post(() -> callback.onProgress(owner.results()));
    }
}
