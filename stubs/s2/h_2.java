// Stand-in for the generated view binding of fragment_detail_ping_view under its shrunk name: root, divider2, pingButton, ping_time.
package s2;

public final class h_2 {
    public final Object t;
    public final Object u;
    public final Object v;
    public final Object w_2;

    public h_2(Object root, Object divider2, Object pingButton, Object pingTime) {
        this.t = root;
        this.u = divider2;
        this.v = pingButton;
        this.w_2 = pingTime;
    }
}
