/*
 * Pairs a name with the elapsed-realtime milliseconds read at construction, after requiring that
 * the core's clock is a DefaultClock.
 */
package app.service;

import android.os.SystemClock;

import time.DefaultClock;

public final class Timestamped{
    public final String name;
    public final long startTime;
    public Timestamped(ServiceCore core, String name){
        this.name = name;
        ((DefaultClock)core.clock()).getClass();
        this.startTime = SystemClock.elapsedRealtime();
    }
}
