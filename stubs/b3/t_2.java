// Stand-in for two generated view bindings merged under one shrunk name (a = 3 fragment_details, 4 fragment_main); views b..o in id order.
package b3;

public final class t_2 {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;

    /**
     * Details (3): root, closeButton, closeButtonProgress, countryText, divider3, divider4, elapsedTime,
     * elapsedTimeTitle, frameLayout, guideline2, ipText, linearLayout2, linearLayout3, native_ad_placeholder.
     * Main (4): root, appBarLayout, appVersion, bannerAdView, chooseBtn, connect_button, connectDuration,
     * drawer (the root again), native_ad_placeholder_main, navigationView, shareButton, topAppBar,
     * vpn_status_subtitle, vpn_status_text.
     */
    public t_2(Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j, Object k,
            Object l, Object m, Object n, Object o, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }
}
