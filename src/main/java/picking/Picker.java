/*
 * Implementations must return an index from 0 to size minus one.
 */
package picking;

import java.util.List;

/**
 * Picks one of a non-empty list of candidates, by index.
 */
public interface Picker {
    int pick(List candidates);
}
