// Stand-in for the generated view binding of fragment_binary_question under its shrunk name: root, native_ad_placeholder_main.
package wb;

public final class f_2 {
    public final Object u;
    public final Object v;

    public f_2(Object root, Object nativeAdPlaceholderMain) {
        this.u = root;
        this.v = nativeAdPlaceholderMain;
    }
}
