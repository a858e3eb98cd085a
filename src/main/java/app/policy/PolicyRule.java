/*
 * Holds one immutable rule read from keyed JSON: an enable flag, the FilterTarget it checks and
 * the accepted entries. Nothing here evaluates the rule; callers read it through the getters.
 */
package app.policy;

import app.common.FilterTarget;
import app.meta.JsonKey;

import java.util.List;

/**
 * One rule of a policy: when enabled, the user's value for its target (ISP, country or carrier)
 * must be in its entries.
 */
public class PolicyRule {

    @JsonKey("enable")
    private final boolean enable;

    @JsonKey("kind")
    private final FilterTarget kind;

    @JsonKey("entries")
    private final List<String> entries;

    public PolicyRule(boolean enable, FilterTarget kind, List<String> entries) {
        this.enable = enable;
        this.kind = kind;
        this.entries = entries;
    }

    public final boolean isEnabled() {
        return enable;
    }

    public final FilterTarget getKind() {
        return kind;
    }

    /**
     * Returns the stored list itself, not a copy; a null given to the constructor comes back as
     * null.
     */
    public final List<String> getEntries() {
        return entries;
    }
}
