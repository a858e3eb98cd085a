// Stand-in for the Callable that Play services' Tasks.call runs: compute() gives the task's result or throws.
package tasks;

public interface CallableTask {
  Object compute() throws Exception;
}
