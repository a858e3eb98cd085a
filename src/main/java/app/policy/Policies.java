/*
 * Wraps one PolicyRuleSet and decides whether it is usable. isSatisfied needs a non-null set whose
 * rules and actions lists are both non-null and non-empty.
 */
package app.policy;

import app.meta.JsonKey;

/**
 * A rule set behind a PolicyGate; it is satisfied when it has rules and at least one action.
 */
public class Policies {

    @JsonKey("ruleSet")
    private final PolicyRuleSet ruleSet;

    public Policies(PolicyRuleSet ruleSet) {
        this.ruleSet = ruleSet;
    }

    /**
     * Returns the rule set itself under another name; nothing is converted.
     */
    public final PolicyRuleSet getAdServerConfig() {
        return ruleSet;
    }

    /**
     * Any null along the chain gives false rather than throwing, e.g. a set with rules but a null
     * actions list.
     */
    public final boolean isSatisfied() {
        return ruleSet != null && ruleSet.getRules() != null && !ruleSet.getRules().isEmpty()
                && ruleSet.getActions() != null && !ruleSet.getActions().isEmpty();
    }
}
