/*
 * Its third option filters by CPU, where FilterTarget has carrier.
 */
package app.common;

/**
 * What a provider matcher filters by.
 */
public enum MatcherType {
    ISP,
    COUNTRY,
    CPU
}
