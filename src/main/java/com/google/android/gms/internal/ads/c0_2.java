/*
 * Carries the host that an engine start reported in t; the no-argument constructor leaves t null.
 */
package com.google.android.gms.internal.ads;

/**
 * The result of starting an engine: the host of the server it connects to, when known.
 */
public final class c0_2 {
    public String t;

    public c0_2() {
    }

    public c0_2(String host) {
        this.t = host;
    }
}
