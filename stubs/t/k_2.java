// Stand-in for androidx.collection.SimpleArrayMap under its shrunk name (hash-map backed here).
package t;

import java.util.HashMap;

/**
 * This is a HashMap here, while androidx SimpleArrayMap is not a java.util.Map.
 */
public class k_2<K, V> extends HashMap<K, V> {

    public k_2() {
        super();
    }

    public k_2(int capacity) {
        super(Math.max(capacity, 1));
    }
}
