/*
 * Pairs a filter with the position that orders it within a ProviderChain.
 */
package entries;

import providers.ProviderFilter;

/**
 * A filter of the provider chain and its position in it.
 */
public final class ProviderEntry {
    public final ProviderFilter filter;
    public final int position;

    public ProviderEntry(ProviderFilter filter, int position) {
        this.filter = filter;
        this.position = position;
    }
}
