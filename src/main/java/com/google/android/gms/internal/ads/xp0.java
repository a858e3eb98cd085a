/*
 * Bridges MultiTaskHandler outcomes to the splash screen and its selection flow, with first and
 * second holding the objects each kind needs.
 */
package com.google.android.gms.internal.ads;

import com.ixnoza.sparkvpn.R;

import app.ui.SplashFragment;
import handlers.TaskCallback;
import http2.TaggedValue;
import http2.TaskResults;

/**
 * Kind 19 is a selection result: the chosen server's index and the server. Kind 20 follows the
 * splash tasks: each finished task moves the progress bar one step further, all done opens the
 * home screen, a failed task or a timeout shows the retry button.
 */
public final class xp0 implements TaskCallback {
    public final Object first;
    public final Object second;
    public final int kind;

    public xp0(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onProgress(TaskResults results) {
        SplashFragment fragment = (SplashFragment) first;
        int step = (Integer) second;
        // The maximum grows by step and is capped at 100, so a maximum of 90 plus a step of 20
        // gives 100.
        fragment.progressMax = Math.min(100, fragment.progressMax + step);
        fragment.updateProgress(step, true);
    }

    @Override
    public void onResult(TaskResults results) {
        // A single tag-3 value means a task failed, and that sends the run to the retry path
        // instead of home.
        for (TaggedValue value : results.values()) {
            if (value.tag == 3) {
                onRefresh(results);
                return;
            }
        }
        SplashFragment fragment = (SplashFragment) first;
        // The bar is set full before navigating, so the last view shows 100.
        fragment.progressMax = 100;
        fragment.updateProgress(100, false);
        SplashFragment.navigateToHome(fragment);
    }

    @Override
    public void onRefresh(TaskResults results) {
        SplashFragment fragment = (SplashFragment) first;
        fragment.showRetry(true);
        fragment.showErrorDialog(R.string.something_went_wrong);
    }
}
