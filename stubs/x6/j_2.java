// Stand-in for Play services' TaskCompletionSource under its shrunk name: setResult/setException on its task.
package x6;

public class j_2 {
  public final q_2 task = new q_2();

  /** setResult */
  public void b(Object result) {
    if (!task.finish(result, null)) {
      // This is a plain IllegalStateException; Play services throws its subclass
      // DuplicateTaskCompletionException.
      throw new IllegalStateException("Task is already complete");
    }
  }

  public void setException(Exception exception) {
    if (exception == null) {
      throw new NullPointerException("Exception must not be null");
    }
    if (!task.finish(null, exception)) {
      throw new IllegalStateException("Task is already complete");
    }
  }
}
