/*
 * Four pick strategies; the GROUPED variants apply in-order or random picking within each group.
 */
package app.selection;

/**
 * How an item is picked from a list: in order or at random, over the whole list or group by group.
 */
public enum SelectPolicy {
    FIRST_SELECT,
    RANDOM,
    FIRST_SELECT_GROUPED,
    RANDOM_GROUPED
}
