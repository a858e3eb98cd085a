/*
 * next builds the unused subset of candidates(), lets the picker choose an index into that subset
 * and, when asked, records the item as used. Subclasses narrow the choice by overriding candidates
 * and hear of marked picks through picked.
 */
package selection;

import java.util.ArrayList;
import java.util.List;

import picking.Picker;
import rotation.Selector;

/**
 * A Selector over the whole list: the picker chooses among the items not used yet.
 */
public class SimpleSelector implements Selector {
    public final List items;
    public final Picker picker;
    public final List<Object> used = new ArrayList<>();

    public SimpleSelector(List items, Picker picker) {
        // A null list becomes empty, so next gives null and remaining gives 0.
        this.items = items != null ? items : new ArrayList<>();
        this.picker = picker;
    }

    /** The items of the current choice, before the used ones are left out. */
    protected List candidates() {
        return items;
    }

    @Override
    public synchronized Object next(boolean markUsed) {
        List<Object> left = new ArrayList<>();
        for (Object item : candidates()) {
            // used is compared by equals, so once one of two equal items is used, both are left
            // out.
            if (!used.contains(item)) {
                left.add(item);
            }
        }
        if (left.isEmpty()) {
            return null;
        }
        // The index refers to left, not to items.
        Object item = left.get(picker.pick(left));
        if (markUsed) {
            used.add(item);
            picked(item);
        }
        return item;
    }

    /** Called for each item marked used. */
    protected void picked(Object item) {
    }

    @Override
    public synchronized int remaining(boolean inGroup) {
        int count = 0;
        for (Object item : inGroup ? candidates() : items) {
            if (!used.contains(item)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public synchronized void reset() {
        used.clear();
    }
}
