// Stand-in for AdMob's copy of ExoPlayer's NetworkTypeObserver.Api31.DisplayInfoCallback: 5G NSA (10) or 4G (5) from the display info.
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public class dt0 extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {

    public final hu0 observer;

    public dt0(hu0 observer) {
        this.observer = observer;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        // override types 3 NR_NSA, 4 NR_NSA_MMWAVE and 5 NR_ADVANCED count as 5G non-standalone
        boolean fiveGNsa = override == 3 || override == 4 || override == 5;
        hu0.e(fiveGNsa ? 10 : 5, observer);
    }
}
