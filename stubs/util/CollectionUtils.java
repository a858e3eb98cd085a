// Stand-in for Glide's Util.getSnapshot: a new ArrayList of the collection's non-null items, in iteration order.
package util;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionUtils {
  private CollectionUtils() {
  }

  public static <T> ArrayList<T> snapshot(Collection<T> other) {
    ArrayList<T> result = new ArrayList<>(other.size());
    for (T item : other) {
      if (item != null) {
        result.add(item);
      }
    }
    return result;
  }
}
