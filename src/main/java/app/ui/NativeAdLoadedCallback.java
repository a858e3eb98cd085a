/*
 * Shows a loaded native ad on one of two screens, chosen by kind: 0 means the owner is a
 * DetailsFragment, and any other value means a MainFragment. Each branch first checks that the
 * host activity exists, is not destroyed, and that SharedRandom.isActive accepts the fragment. If
 * that check fails, the ad is released instead of being shown. Otherwise the branch logs an
 * analytics event, styles the fragment's TemplateView, binds the ad to it and makes it visible.
 */
package app.ui;

import android.os.RemoteException;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.bo;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;

import adcore.NativeAdCallback;

import analytics.AnalyticsParams;

import app.common.SharedRandom;

import l1.t_2;

import t5.c_2;

public final class NativeAdLoadedCallback implements NativeAdCallback {
    /**
     * Fixed at construction; onLoaded casts the owner according to it, so a kind that does not
     * match the owner's actual class fails with a ClassCastException.
     */
    public final int kind;
    public final t_2 owner;

    public NativeAdLoadedCallback(int kind, t_2 owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLoaded(c_2 nativeAd) {
        int kind = this.kind;
        t_2 owner = this.owner;
        switch (kind) {
            case 0:
                DetailsFragment detailsFragment = (DetailsFragment) owner;
                if (detailsFragment.getHostActivity() == null || detailsFragment.getHostActivity().isDestroyed() || !SharedRandom.isActive(detailsFragment)) {
                    // The screen is gone, so the loaded ad is released right away.
                    try {
                        ((bo) nativeAd).a.u();
                        return;
                    } catch (RemoteException e) {
                        // If the release call throws, the exception is logged and the method still
                        // returns, so the ad is never bound to a closed screen.
                        o5.g0_2.j("", e);
                        return;
                    }
                }
                // Same event name as the main-screen branch; only the AnalyticsParams argument
                // differs (19 here, 24 there).
                detailsFragment.analytics.logEventWithParams("QVBQX05BVElWRV9BRF9TSE9XTg", new AnalyticsParams(19));
                r4.a_2 detailsStyle = (r4.a_2) new ra.c_2(15).u;
                ((TemplateView) detailsFragment.binding.o).setStyles(detailsStyle);
                ((TemplateView) detailsFragment.binding.o).setNativeAd(nativeAd);
                ((TemplateView) detailsFragment.binding.o).setVisibility(View.VISIBLE);
                return;
            default:
                MainFragment mainFragment = (MainFragment) owner;
                if (mainFragment.getHostActivity() == null || mainFragment.getHostActivity().isDestroyed() || !SharedRandom.isActive(mainFragment)) {
                    // The screen is gone, so the loaded ad is released right away.
                    try {
                        ((bo) nativeAd).a.u();
                        return;
                    } catch (RemoteException e) {
                        o5.g0_2.j("", e);
                        return;
                    }
                }
                mainFragment.analytics.logEventWithParams("QVBQX05BVElWRV9BRF9TSE9XTg", new AnalyticsParams(24));
                try {
                    // When the banner unit is disabled in config, the banner view is hidden and
                    // torn down so that only the native ad shows. An exception here is reported
                    // and does not stop the native ad from being displayed below.
                    if (!AppConfig.BannerAdUnit.enable) {
                        ((AdView) mainFragment.binding.e).setVisibility(View.GONE);
                        ((AdView) mainFragment.binding.e).a();
                    }
                } catch (Exception e) {
                    y8.c_2.a().b(e);
                }
                r4.a_2 mainStyle = (r4.a_2) new ra.c_2(15).u;
                ((TemplateView) mainFragment.binding.j).setStyles(mainStyle);
                ((TemplateView) mainFragment.binding.j).setNativeAd(nativeAd);
                ((TemplateView) mainFragment.binding.j).setVisibility(View.VISIBLE);
                // Keeps a reference to the shown ad on the fragment; the details branch keeps
                // none.
                mainFragment.loadedNativeAd = nativeAd;
                return;
        }
    }
}
