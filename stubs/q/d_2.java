// Stand-in for the generated view binding of fragment_splash under its shrunk name: root, loadingText, progressBar, progressText, retryButton.
package q;

public final class d_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public d_2(Object root, Object loadingText, Object progressBar, Object progressText, Object retryButton) {
        this.a = root;
        this.b = loadingText;
        this.c = progressBar;
        this.d = progressText;
        this.e = retryButton;
    }
}
