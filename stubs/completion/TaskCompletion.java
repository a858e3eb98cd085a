// Stand-in for Play services' TaskCompletionSource: the first setResult or setException completes it;
// a second one throws IllegalStateException.
package completion;

public class TaskCompletion {
  public boolean complete;
  public Object result;
  public Exception exception;

  public synchronized void setResult(Object result) {
    checkNotComplete();
    this.result = result;
    this.complete = true;
  }

  public synchronized void setException(Exception exception) {
    if (exception == null) {
      throw new NullPointerException("Exception must not be null");
    }
    checkNotComplete();
    this.exception = exception;
    this.complete = true;
  }

  private void checkNotComplete() {
    if (complete) {
      throw new IllegalStateException("Task is already complete");
    }
  }
}
