package app.ui;

import android.os.RemoteException;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.bo;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;

import adcore.NativeAdCallback;
import adcore.NativeAdItem;

import adlog.AdLogger;

import adstyle.TemplateStyle;

import analytics.AnalyticsParams;

import core.SharedRandom;

import crash.CrashReporter;

import fragmentbase.BaseFragment;

import holders.ValueHolder;

/**
 * Callback for a natively loaded ad. Kind 0 expects a DetailsFragment owner; any other kind
 * expects a MainFragment, and a mismatched owner fails at the cast.
 */
public final class NativeAdLoadedCallback implements NativeAdCallback {
    public final int kind;
    public final BaseFragment owner;

    public NativeAdLoadedCallback(int kind, BaseFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLoaded(NativeAdItem nativeAd) {
        int kind = this.kind;
        BaseFragment owner = this.owner;
        switch (kind) {
            case 0:
                DetailsFragment detailsFragment = (DetailsFragment) owner;
                // A null, destroyed or inactive host means nothing can show the ad, so it is
                // released here rather than attached to a dead view.
                if (detailsFragment.getHostActivity() == null || detailsFragment.getHostActivity().isDestroyed() || !SharedRandom.isActive(detailsFragment)) {
                    // The screen is gone, so the loaded ad is released right away.
                    try {
                        ((bo) nativeAd).a.u();
                        return;
                    } catch (RemoteException e) {
                        AdLogger.error("", e);
                        return;
                    }
                }
                // Both branches log the same event name and differ only in the params value.
                detailsFragment.analytics.logEvent("QVBQX05BVElWRV9BRF9TSE9XTg", new AnalyticsParams(19));
                TemplateStyle detailsStyle = (TemplateStyle) new ValueHolder(15).value;
                ((TemplateView) detailsFragment.binding.adTemplate).setStyles(detailsStyle);
                ((TemplateView) detailsFragment.binding.adTemplate).setNativeAd(nativeAd);
                ((TemplateView) detailsFragment.binding.adTemplate).setVisibility(0);
                return;
            default:
                // Every kind other than 0 lands here.
                MainFragment mainFragment = (MainFragment) owner;
                if (mainFragment.getHostActivity() == null || mainFragment.getHostActivity().isDestroyed() || !SharedRandom.isActive(mainFragment)) {
                    // The screen is gone, so the loaded ad is released right away.
                    try {
                        ((bo) nativeAd).a.u();
                        return;
                    } catch (RemoteException e) {
                        AdLogger.error("", e);
                        return;
                    }
                }
                mainFragment.analytics.logEvent("QVBQX05BVElWRV9BRF9TSE9XTg", new AnalyticsParams(24));
                // A failure while hiding the banner is only recorded, so the native ad is still
                // shown.
                try {
                    if (!AppConfig.InterstitialAdExtra.enable) {
                        ((AdView) mainFragment.binding.bannerAdView).setVisibility(8);
                        ((AdView) mainFragment.binding.bannerAdView).a();
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                TemplateStyle mainStyle = (TemplateStyle) new ValueHolder(15).value;
                ((TemplateView) mainFragment.binding.nativeAdTemplate).setStyles(mainStyle);
                ((TemplateView) mainFragment.binding.nativeAdTemplate).setNativeAd(nativeAd);
                ((TemplateView) mainFragment.binding.nativeAdTemplate).setVisibility(0);
                // Keeps the shown ad on the fragment after it is displayed.
                mainFragment.dialogListener = nativeAd;
                return;
        }
    }
}
