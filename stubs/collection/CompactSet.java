// Stand-in for androidx.collection.ArraySet: a set with an initial capacity and a removing iterator.
package collection;

import java.util.LinkedHashSet;

public class CompactSet<E> extends LinkedHashSet<E> {

    public CompactSet(int capacity) {
        super(Math.max(capacity, 1));
    }
}
