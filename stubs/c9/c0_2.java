// Stand-in for Crashlytics' Utils under its shrunk name: awaitEvenIfOnMainThread(task).
package c9;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class c0_2 {
  private static final long TIMEOUT_SECONDS = 4;

  private c0_2() {}

  /** Waits up to 4 s for the task; returns its result or throws its failure. */
  public static Object a(x6.q_2 task) throws InterruptedException, TimeoutException {
    CountDownLatch latch = new CountDownLatch(1);
    task.addOnCompleteListener(t -> latch.countDown());
    if (!latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
      throw new TimeoutException();
    }
    if (task.isSuccessful()) {
      return task.getResult();
    }
    throw new IllegalStateException(task.getException());
  }
}
