/*
 * Keeps at most one pending Runnable for a Handler on the main looper. cancel removes it from the
 * queue and clears pending, and does nothing when none is set.
 */
package app.service;

import android.os.Handler;
import android.os.Looper;

import app.lifecycle.Owner;

/**
 * Kind 29: one pending task on the main looper; cancel() drops it.
 */
public final class TimerHandler {
    public final int kind;
    public final Owner owner;
    /**
     * Typed as Object, so each use casts it back to Handler.
     */
    public final Object handler = new Handler(Looper.getMainLooper());
    public Runnable pending;

    public TimerHandler(int kind, Owner owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void cancel() {
        Runnable task = this.pending;
        if (task != null) {
            ((Handler) this.handler).removeCallbacks(task);
            this.pending = null;
        }
    }
}
