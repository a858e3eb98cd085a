// Stand-in for AppCompat's ThreadPerTaskExecutor (kind 0): each task runs on a new thread.
package app.compat;

import java.util.concurrent.Executor;

public class DelegateExecutor implements Executor {

    public final int kind;

    public DelegateExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable runnable) {
        new Thread(runnable).start();
    }
}
