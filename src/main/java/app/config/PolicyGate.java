/*
 * Wraps a Policies object behind an enable switch, and isAllowed combines the two into a single
 * yes-or-no answer.
 */
package app.config;

import app.meta.JsonKey;
import app.policy.Policies;

public class PolicyGate {

    @JsonKey("enable")
    private final boolean enable;

    @JsonKey("policies")
    private final Policies policies;

    public PolicyGate(Policies policies){

        // A gate built by this constructor starts disabled, so isAllowed returns false until
        // enable is true.
        this.enable = false;
        this.policies = policies;
    }

    public final Policies getPolicies() {
        return policies;
    }

    public final boolean isAllowed(){

        if(enable){

            return policies.isSatisfied();

        } else {

            // When the gate is disabled, the answer is false and policies is never consulted.
            return false;
        }
    }
}
