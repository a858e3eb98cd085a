// Stand-in for Glide's Request as the tracker restarts it: begin, clear and the three state queries.
package work;

public interface TaskEntry extends Task {
  void begin();

  boolean isRunning();

  boolean isComplete();

  boolean isCleared();
}
