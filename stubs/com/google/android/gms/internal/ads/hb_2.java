// Stand-in for an AdMob class whose broadcast receiver (kind 7) calls c(3); I is a static it keeps. Role not identified.
package com.google.android.gms.internal.ads;

public abstract class hb_2 {

    public static int I;

    public abstract void c(int reason);
}
