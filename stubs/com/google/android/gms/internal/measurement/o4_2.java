// Stand-in for Volley.newRequestQueue (R8-merged here under a Play services measurement name): a queue whose cache lives in <cacheDir>/volley.
package com.google.android.gms.internal.measurement;

import android.content.Context;

import java.io.File;

import network.NetworkQueue;
import request.ResponseCache;

public final class o4_2 {
    private o4_2() {
    }

    /** newRequestQueue */
    public static NetworkQueue m(Context context) {
        return new NetworkQueue(new ResponseCache(new File(context.getCacheDir(), "volley")));
    }
}
