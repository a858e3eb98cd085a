/*
 * When run, asks the callback's owner to load the ad again with retries minus one, so 3 becomes 2.
 * callback must be an AppOpenLoadCallback, and kind is not read.
 */
package tasks;

import ads.appopen.AppOpenLoadCallback;

/**
 * Retries a failed app-open ad load, with one attempt fewer.
 */
public final class DelayedTask implements Runnable {
    public final Object callback;
    public final int retries;
    public final int kind;

    public DelayedTask(Object callback, int retries, int kind) {
        this.callback = callback;
        this.retries = retries;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((AppOpenLoadCallback) callback).owner.loadAd(retries - 1);
    }
}
