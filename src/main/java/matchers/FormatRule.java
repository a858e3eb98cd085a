/*
 * Tests the carrier name in the options' session metrics against the entries given at
 * construction.
 */
package matchers;

import java.util.List;

import common.Preconditions;
import http2.DisplayOptions;
import loader.AdRule;

/**
 * Matches when the user's mobile carrier is in the list.
 */
public final class FormatRule implements AdRule {
    public final List entries;

    public FormatRule(List entries) {
        this.entries = entries;
    }

    @Override
    public boolean matches(DisplayOptions options) {
        // A missing list, metrics or carrier gives false instead of an exception.
        return entries != null && options.metrics != null && options.metrics.carrier != null
                && Preconditions.containsCode(entries, options.metrics.carrier);
    }
}
