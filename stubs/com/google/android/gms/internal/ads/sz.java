// Stand-in for the listener type the ads SDK's activity tracker removes (b(sz)); only passed to the tracker here.
package com.google.android.gms.internal.ads;

public interface sz {
}
