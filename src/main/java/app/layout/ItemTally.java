/*
 * Holds a raw list together with an index and a running total; reset() returns both counters to
 * zero.
 */
package app.layout;

import java.util.ArrayList;
import java.util.List;

public final class ItemTally {

    public List items;
    public int index;
    public int total;

    public ItemTally() {
        items = new ArrayList<>();
        index = 0;
        total = 0;
    }

    /**
     * Keeps the caller's list as given; index and total start at zero as int field defaults.
     */
    public ItemTally(List pItems) {
        this.items = pItems;
    }

    public final void reset() {
        index = 0;
        total = 0;
    }
}
