package app.policy;

import app.meta.JsonKey;

import java.util.List;

/**
 * The rules of a policy and the actions it allows.
 */
public class PolicyRuleSet {

    public static final int DEFAULT_MODE = 0;

    @JsonKey("rules")
    private final List<PolicyRule> rules;

    @JsonKey("actions")
    private final List<PolicyAction> actions;

    @JsonKey("mode")
    private final int mode;

    public PolicyRuleSet(List<PolicyRule> rules, List<PolicyAction> actions, int mode) {
        this.rules = rules;
        this.actions = actions;
        this.mode = mode;
    }

    public final List<PolicyRule> getRules() {
        return rules;
    }

    public final List<PolicyAction> getActions() {
        return actions;
    }
}
