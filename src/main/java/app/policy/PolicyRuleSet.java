/*
 * Holds a policy's rules and actions, fixed at construction, plus ad server connection settings.
 * Those settings start at defaults and have no setters, so only the JSON binding fills them
 * through their keys. getServerSettings and getRules return the same rules list, and getLoadModes
 * and getActions return the same actions list.
 */
package app.policy;

import adapi.AdPlacement;
import app.meta.JsonKey;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The rules of a policy and the actions it allows, with how the ad server connection behaves: per
 * placement its retries and connection timeout, how long after the ad the connection is released,
 * and whether it counts only while connected (active check) or also while connecting.
 */
public class PolicyRuleSet {

    public static final int DEFAULT_MODE = 0;

    @JsonKey("rules")
    private final List<PolicyRule> rules;

    @JsonKey("actions")
    private final List<PolicyAction> actions;

    @JsonKey("mode")
    private final int mode;

    /**
     * Defaults to true, so a set read without an enable key counts as enabled.
     */
    @JsonKey("enable")
    private boolean enable = true;

    /**
     * Starts as an empty EnumMap keyed by AdPlacement, so a lookup for an unlisted placement
     * returns null rather than failing.
     */
    @JsonKey("placementSettings")
    private Map<AdPlacement, PlacementSettings> placementSettings = new EnumMap<>(AdPlacement.class);

    /**
     * Zero unless the JSON sets it; this class fixes no unit for it.
     */
    @JsonKey("releaseDelay")
    private long releaseDelay;

    /**
     * False by default, which means the connection also counts while it is still connecting.
     */
    @JsonKey("activeCheck")
    private boolean activeCheck;

    public PolicyRuleSet(List<PolicyRule> rules, List<PolicyAction> actions, int mode) {
        this.rules = rules;
        this.actions = actions;
        this.mode = mode;
    }

    /** Retries and connection timeout of one placement. */
    public static final class PlacementSettings {
        /**
         * Public, mutable fields that stay 0 when their key is absent.
         */
        @JsonKey("retries")
        public int retries;

        @JsonKey("timeoutDurationMs")
        public int timeoutDurationMs;
    }

    public final boolean isEnabled() {
        return enable;
    }

    public final List<PolicyRule> getServerSettings() {
        return rules;
    }

    public final List<PolicyAction> getLoadModes() {
        return actions;
    }

    public final Map<AdPlacement, PlacementSettings> getPlacementSettings() {
        return placementSettings;
    }

    public final long getReleaseDelay() {
        return releaseDelay;
    }

    public final boolean useActiveCheck() {
        return activeCheck;
    }

    public final List<PolicyRule> getRules() {
        return rules;
    }

    public final List<PolicyAction> getActions() {
        return actions;
    }
}
