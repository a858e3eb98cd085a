// Stand-in for Crashlytics' CrashlyticsBackgroundWorker (type of CrashlyticsController.e): runs submitted work in order on one thread.
package c9;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class BackgroundWorker {
  public final Executor executor;

  public BackgroundWorker(Executor executor) {
    this.executor = executor;
  }

  /** submitTask: the returned task completes with the task the callable returns. */
  public x6.q_2 n(Callable<x6.q_2> callable) {
    x6.j_2 source = new x6.j_2();
    executor.execute(() -> {
      try {
        callable.call().addOnCompleteListener(t -> {
          if (t.isSuccessful()) {
            source.b(t.getResult());
          } else {
            source.setException(t.getException());
          }
        });
      } catch (Exception e) {
        source.setException(e);
      }
    });
    return source.task;
  }
}
