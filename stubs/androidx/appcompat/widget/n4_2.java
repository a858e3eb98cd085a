// Stand-in for a shrunk merged seven-value holder: fragment_choose's view binding (ChooseServerFragment) and DispatchAdapter's parts; t..z in argument order.
package androidx.appcompat.widget;

public final class n4_2 {
    public final Object t;
    public final Object u;
    public final Object v;
    public final Object w;
    public final Object x;
    public final Object y;
    public final Object z;

    /** As fragment_choose's binding: root, announcementText, announcemnetBar, appChooseBar, chooseToolbar, notifProgressbar, recyclerView. */
    public n4_2(Object t, Object u, Object v, Object w, Object x, Object y, Object z) {
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
