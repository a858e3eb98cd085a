// Stand-in for Glide's Request as the tracker removes it: clear() stops it and frees its resources.
package work;

public interface Task {
  void clear();
}
