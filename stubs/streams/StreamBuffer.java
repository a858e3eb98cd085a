// Stand-in for an outside library's buffer of ready input streams, taken in arrival order from queue.
package streams;

import java.io.InputStream;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class StreamBuffer {
  public final Queue<InputStream> queue = new ConcurrentLinkedQueue<>();
}
