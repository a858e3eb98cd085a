/*
 * The two underscore-prefixed constants pair with Optimal and Fastest respectively.
 */
package app.common;

/**
 * How the server to connect to was chosen: the two automatic picks, the next server after one of
 * them, or the user's own choice.
 */
public enum ServerSelectPolicy {
    Optimal,
    Fastest,
    _NEXT_OPTIMAL,
    _NEXT_FASTEST,
    UserSelected
}
