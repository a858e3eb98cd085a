/*
 * NativeAdLoader keys its callbacks and kept ads by these, and configOf treats anything other than
 * MAIN_NATIVE as DETAIL_NATIVE.
 */
package ads.appopen;

/**
 * The screens that show a native ad.
 */
public enum NativeAdSlot {
    MAIN_NATIVE,
    DETAIL_NATIVE
}
