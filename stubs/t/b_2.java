// Stand-in for androidx.collection.ArrayMap under its shrunk name: a Map sized for an expected count.
package t;

public class b_2<K, V> extends k_2<K, V> {

    public b_2() {
        super();
    }

    public b_2(int capacity) {
        super(capacity);
    }
}
