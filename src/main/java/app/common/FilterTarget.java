/*
 * Read by policy rules to choose which list of values to compare.
 */
package app.common;

/**
 * What a policy rule compares its list with.
 */
public enum FilterTarget {
    ISP,
    COUNTRY,
    CARRIER
}
