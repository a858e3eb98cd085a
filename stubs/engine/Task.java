// Stand-in for an outside library's task: run() does its work.
package engine;

public interface Task {
  void run();
}
