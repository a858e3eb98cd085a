/*
 * Sorts provider chain entries so that filters run by ascending position.
 */
package comparators;

import java.util.Comparator;

import entries.ProviderEntry;

/**
 * Orders provider chain entries by position, lowest first.
 */
public final class ProviderComparator implements Comparator<ProviderEntry> {
    public final int kind;

    public ProviderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ProviderEntry a, ProviderEntry b) {
        // Integer.compare avoids the overflow a subtraction would hit with extreme positions.
        // Equal positions give 0, so a stable sort keeps their order.
        return Integer.compare(a.position, b.position);
    }
}
