/*
 * Narrows a server list by passing it through each entry's filter in turn.
 */
package chains;

import java.util.ArrayList;
import java.util.List;

import entries.ProviderEntry;

/**
 * The server filters to apply, in the order of their entries.
 */
public final class ProviderChain {
    public final int kind;
    public final List<ProviderEntry> entries = new ArrayList<>();

    public ProviderChain(int kind) {
        this.kind = kind;
    }

    public List filter(List servers) {
        // Each filter gets the previous filter's output. With no entries the input list itself is
        // returned.
        List result = servers;
        for (ProviderEntry entry : entries) {
            result = entry.filter.filter(result);
        }
        return result;
    }
}
