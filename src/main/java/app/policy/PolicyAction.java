/*
 * LoadAdsUsingAdServer is the only value, so every actions list can hold only it.
 */
package app.policy;

/**
 * What a satisfied policy lets the app do.
 */
public enum PolicyAction {
    LoadAdsUsingAdServer
}
