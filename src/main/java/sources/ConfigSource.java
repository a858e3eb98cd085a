/*
 * Keeps a running total of positive delays under the object's lock, and publishes the count and
 * the average through atomics so they can be read without it.
 */
package sources;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import models.NetworkInfo;

/**
 * What the app learns about the user's network: the geo lookup's answer, and the measured server
 * delays, of which it keeps the count and the average.
 */
public final class ConfigSource {
    public final Context context;
    public volatile NetworkInfo networkInfo;
    public final AtomicInteger delayCount = new AtomicInteger();
    public final AtomicLong averageDelay = new AtomicLong();
    private long total;

    public ConfigSource(Context context) {
        this.context = context;
    }

    /** Only a positive delay counts. */
    public synchronized void record(Long delay) {
        if (delay == null || delay <= 0) {
            return;
        }
        total += delay;
        int count = delayCount.incrementAndGet();
        // Integer division: delays 100 and 151 give 251 / 2 = 125. Count and average are set one
        // after the other, so a reader may briefly see them out of step.
        averageDelay.set(total / count);
    }
}
