/*
 * Passed to the ad SDK's initialization as its completion listener. The callback is empty, so no
 * work waits for initialization to finish.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Hears that the ad SDK has started; the app needs nothing more from it.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
