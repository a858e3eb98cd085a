/*
 * Two argument checks that throw when they fail, and a helper that adds one to an integer counter
 * in a PreferenceStore.
 */
package jf;

import prefs.PreferenceStore;

/**
 * Checks the DI code relies on, and the app's usage counters, which the shrinker merged into one
 * class.
 */
public final class Checks {

    /** Throws IllegalStateException with the message unless the condition holds. */
    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** Throws NullPointerException for null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Adds one to the counter stored under the key. */
    public static void incrementCounter(PreferenceStore preferences, String key) {
        // A missing key counts as 0, so the first call stores 1. Inside a batch the read sees the
        // stored value, not the staged one, so two calls on a counter at 5 leave 6.
        preferences.putInt(preferences.getInt(key, 0) + 1, key);
    }
}
