/*
 * Ad-targeting rule that matches only when an ISP name is present and found in its entry list.
 */
package v2;

import java.util.List;

import common.Preconditions;
import http2.DisplayOptions;
import loader.AdRule;

/**
 * Matches when the user's ISP is in the list.
 */
public final class ListRule implements AdRule {
    public final int kind;
    public final List entries;

    public ListRule(int kind, List entries) {
        this.kind = kind;
        this.entries = entries;
    }

    @Override
    public boolean matches(DisplayOptions options) {
        // A null list, missing metrics or a missing ISP all give false rather than an exception.
        return entries != null && options.metrics != null && options.metrics.isp != null
                && Preconditions.containsCode(entries, options.metrics.isp);
    }
}
