/*
 * Routes a loaded native ad to NativeAdLoader.deliver for the right slot. The loader is taken
 * either from target itself or from the main screen's nativeAdLoader field. The type of target
 * must match kind, or the cast throws ClassCastException.
 */
package ads.appopen;

import app.ui.MainFragment;

/**
 * Hears how a native ad load went: kind 1 for the main screen's slot and kind 2 for the details
 * screen's slot, through the loader it holds; kind 3 for the main screen itself. A failed load
 * needs nothing more: when the settings ask for a banner in that case, the main screen has already
 * created it.
 */
public final class AdLoadCallback extends h5.a_2 {
    public final int kind;
    public final Object target;

    public AdLoadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void d(Object ad) {
        // Any kind other than 2 or 3, including 1, goes to the main slot with target used as the
        // loader.
        switch (kind) {
            case 2:
                ((NativeAdLoader) target).deliver(NativeAdSlot.DETAIL_NATIVE, (t5.c_2) ad);
                return;
            case 3:
                ((MainFragment) target).nativeAdLoader.deliver(NativeAdSlot.MAIN_NATIVE, (t5.c_2) ad);
                return;
            default:
                ((NativeAdLoader) target).deliver(NativeAdSlot.MAIN_NATIVE, (t5.c_2) ad);
        }
    }
}
