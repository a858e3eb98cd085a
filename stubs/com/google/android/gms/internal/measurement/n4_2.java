// Stand-in for Glide's RequestManager.RequestManagerConnectivityListener: u = request tracker, v = the RequestManager (its lock).
package com.google.android.gms.internal.measurement;

public class n4_2 {

    public final Object u;
    public final Object v;

    public n4_2(Object requestTracker, Object requestManager) {
        this.u = requestTracker;
        this.v = requestManager;
    }
}
