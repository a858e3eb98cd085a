/*
 * Builds the held value once, at construction, from the kind; any other kind leaves u null.
 */
package ra;

/**
 * A value the shrinker moved into a holder: kind 15 holds the default native template style.
 */
public final class c_2 {
    public final Object u;

    public c_2(int kind) {
        this.u = kind == 15 ? new r4.a_2() : null;
    }
}
