/*
 * Implementations decide from the DisplayOptions alone; true means a match.
 */
package loader;

import http2.DisplayOptions;

/**
 * A rule that decides whether ads go through an ad server for this user.
 */
public interface AdRule {
    boolean matches(DisplayOptions options);
}
