/*
 * Implemented by SimpleSelector and GroupedSelector; remaining(false) counts every unused item in
 * the list.
 */
package rotation;

/**
 * Hands out the items of a list one at a time. next(true) marks the item handed out as used, so
 * it comes again only after reset(); null once no item is left. remaining(true) counts what is left
 * in the current group only.
 */
public interface Selector {
    Object next(boolean markUsed);

    int remaining(boolean inGroup);

    void reset();
}
