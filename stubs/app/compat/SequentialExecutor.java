// Stand-in for AppCompat's SerialExecutor: runs queued tasks one after another on a backing Executor.
package app.compat;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SequentialExecutor implements Executor {

    public final Object lock = new Object();
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;
    public Runnable active;

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(final Runnable runnable) {
        synchronized (lock) {
            // Each task hands over to the next one when it ends, even when it throws.
            tasks.add(() -> {
                try {
                    runnable.run();
                } finally {
                    runNext();
                }
            });
            if (active == null) {
                runNext();
            }
        }
    }

    /** Starts the next queued task, if any. */
    public void runNext() {
        synchronized (lock) {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
