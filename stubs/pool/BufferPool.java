// Stand-in for Glide's ArrayPool for byte arrays: hands out arrays of at least a size and takes them back.
package pool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BufferPool {
  private final List<byte[]> free = new ArrayList<>();

  public synchronized byte[] get(int size) {
    for (Iterator<byte[]> it = free.iterator(); it.hasNext(); ) {
      byte[] array = it.next();
      if (array.length >= size) {
        it.remove();
        return array;
      }
    }
    return new byte[size];
  }

  public synchronized void put(byte[] array) {
    // Unlike Glide's pool, which evicts arrays past its byte limit, this list keeps every array
    // handed back.
    free.add(array);
  }
}
