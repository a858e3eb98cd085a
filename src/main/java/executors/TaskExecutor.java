/*
 * Supplies the thread pool that runs background tasks.
 */
package executors;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's background executor: a thread per task when none is idle, so a task that waits for
 * others never holds up the rest.
 */
public final class TaskExecutor extends ThreadPoolExecutor {
    public TaskExecutor() {
        // With zero core threads and a queue that holds nothing, no threads live when the pool is
        // idle. Each submit reuses an idle thread or starts a new one, and idle threads end after
        // 60 seconds.
        super(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>());
    }
}
