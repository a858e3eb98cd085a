// Stand-in for androidx Fragment's registry provider under its shrunk name: gives the activity whose result registry it uses.
package l1;

public final class p_2 {
    private final t_2 fragment;

    public p_2(t_2 fragment) {
        this.fragment = fragment;
    }

    /** The registry: the fragment's activity (asked at attach time, when it has one). */
    public x_2 a() {
        return fragment.O();
    }
}
