// Stand-in for Play services' Task under its shrunk name: completes once with a result or an exception.
package x6;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class q_2 {
  private boolean complete;
  private Object result;
  private Exception exception;
  private final List<Consumer<q_2>> listeners = new ArrayList<>();

  public synchronized boolean isComplete() {
    return complete;
  }

  public synchronized boolean isSuccessful() {
    return complete && exception == null;
  }

  public synchronized Exception getException() {
    return exception;
  }

  public synchronized Object getResult() {
    if (!complete) {
      throw new IllegalStateException("Task is not yet complete");
    }
    if (exception != null) {
      // Play services wraps the exception in RuntimeExecutionException, not a plain
      // RuntimeException.
      throw new RuntimeException(exception);
    }
    return result;
  }

  /** Runs the listener at once if complete, else on the completing thread. */
  public q_2 addOnCompleteListener(Consumer<q_2> listener) {
    synchronized (this) {
      if (!complete) {
        listeners.add(listener);
        return this;
      }
    }
    // The listener runs on the caller's thread, where a Play services listener added without an
    // executor runs on the main thread.
    listener.accept(this);
    return this;
  }

  /** addOnCompleteListener under its shrunk name. */
  public q_2 a(Consumer<q_2> listener) {
    return addOnCompleteListener(listener);
  }

  /**
   * onSuccessTask: once this task succeeds, runs the continuation on its result (on the completing
   * thread) and ends the returned task as the continuation's task ends; a failure passes through.
   */
  public q_2 k(SuccessContinuation continuation) {
    j_2 next = new j_2();
    addOnCompleteListener(done -> {
      if (done.getException() != null) {
        next.setException(done.getException());
        return;
      }
      try {
        continuation.then(done.getResult()).addOnCompleteListener(after -> {
          if (after.getException() != null) {
            next.setException(after.getException());
          } else {
            next.b(after.getResult());
          }
        });
      } catch (Exception e) {
        next.setException(e);
      }
    });
    return next.task;
  }

  boolean finish(Object result, Exception exception) {
    List<Consumer<q_2>> toRun;
    synchronized (this) {
      if (complete) {
        return false;
      }
      complete = true;
      this.result = result;
      this.exception = exception;
      notifyAll();
      toRun = new ArrayList<>(listeners);
      listeners.clear();
    }
    for (Consumer<q_2> l : toRun) {
      l.accept(this);
    }
    return true;
  }
}
