// Stand-in for the generated view binding of fragment_alert_dialog under its shrunk name: root, alternativeProgressBar, loadingMessage, progressBar.
package pa;

public final class u_2 {
    public final Object t;
    public final Object u;
    public final Object v;
    public final Object w;

    public u_2(Object root, Object alternativeProgressBar, Object loadingMessage, Object progressBar) {
        this.t = root;
        this.u = alternativeProgressBar;
        this.v = loadingMessage;
        this.w = progressBar;
    }
}
