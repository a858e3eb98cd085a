// Stand-in for an AdMob class whose broadcast receiver (kind 6) calls d(); F is its shared main-thread Handler. Role not identified.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class aa_2 {

    public static final Handler F = new Handler(Looper.getMainLooper());

    /** Reacts to the broadcast the owner registered for. */
    public abstract void d();
}
