package app.service;

import com.google.android.gms.internal.measurement.s4_2;

/**
 * Runnable that increments incremental counter in s4_2
 */
public final class CounterTask implements Runnable{
    /**
     * Holds no state, so this single instance can be posted repeatedly.
     */
    public static final CounterTask instance = new CounterTask();

    /**
     * Increments s4_2 counter by 1.
     */
    @Override
    public final void run() {
        s4_2.j.incrementAndGet();
    }
}
