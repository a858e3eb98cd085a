// Stand-in for AdMob's copy of ExoPlayer's Util.SDK_INT.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class fz0 {

    public static final int a = Build.VERSION.SDK_INT;

    private fz0() {
    }
}
