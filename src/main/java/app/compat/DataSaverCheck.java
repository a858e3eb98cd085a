/*
 * Reports a two-valued state to a StateMonitor host: 1 for the normal condition and 2 for power
 * saving or night. Kind 0 reads PowerManager's power-save mode and filters for its change
 * broadcast. Kind 1 decides between day and night from the last known location, or from the clock
 * when there is none, and caches the answer until a computed time. refresh asks the host to apply
 * state, and queryState supplies the current value.
 */
package app.compat;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;

import com.google.android.gms.internal.ads.u_2;

import java.util.Calendar;

import app.util.Permissions;

/**
 * Kind 0 follows the power-save mode, kind 1 follows the time of day (from the last known
 * location, or a fixed night window without one).
 */
public final class DataSaverCheck extends StateMonitor {

    /**
     * 0 for power save and 1 for time of day, set by whichever constructor ran.
     */
    public final int kind;
    /**
     * A PowerManager for kind 0 and a LocationProbe for kind 1; queryState casts it according to
     * kind.
     */
    public final Object source;
    public final MonitorHost host;

    public DataSaverCheck(final MonitorHost host, final Context context) {
        super(host);
        this.kind = 0;
        this.host = host;
        this.source = (PowerManager) context.getApplicationContext().getSystemService("power");
    }

    public DataSaverCheck(final MonitorHost host, final LocationProbe probe) {
        super(host);
        this.kind = 1;
        this.host = host;
        this.source = probe;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        switch (this.kind) {
        case 0: {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
            return intentFilter;
        }
        default: {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.TIME_SET");
            intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
            // TIME_TICK is sent every minute, alongside the clock and time-zone changes that can
            // move the day or night answer.
            intentFilter.addAction("android.intent.action.TIME_TICK");
            return intentFilter;
        }
        }
    }

    @Override
    public final int queryState() {
        switch (this.kind) {
        case 0: {
            // Returns 1 when power save is off and 2 when it is on.
            return !((PowerManager) this.source).isPowerSaveMode() ? 1 : 2;
        }
        default: {
            LocationProbe locationProbe = (LocationProbe) this.source;
            SaverCache cache = (SaverCache) locationProbe.state;
            long nextUpdate = cache.nextUpdate;
            boolean night;
            // The cached answer is reused until nextUpdate has passed; only then are locations
            // read and the decision recomputed.
            if (nextUpdate <= System.currentTimeMillis()) {
                Location gpsLocation = null;
                Location location;
                // Each provider is read only when Permissions.check returns 0 for its permission
                // and the provider is enabled; any exception counts as no fix.
                if (Permissions.check((Context) locationProbe.context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    try {
                        if (((LocationManager) locationProbe.locationManager).isProviderEnabled("network")) {
                            location = ((LocationManager) locationProbe.locationManager).getLastKnownLocation("network");
                        } else {
                            location = null;
                        }
                    } catch (Exception e) {
                        location = null;
                    }
                } else {
                    location = null;
                }
                if (Permissions.check((Context) locationProbe.context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    try {
                        if (((LocationManager) locationProbe.locationManager).isProviderEnabled("gps")) {
                            gpsLocation = ((LocationManager) locationProbe.locationManager).getLastKnownLocation("gps");
                        }
                    } catch (Exception e) {
                        // no GPS fix available; the network fix is used
                    }
                }
                // prefer the newer of the two fixes
                if (gpsLocation != null && location != null
                        ? gpsLocation.getTime() > location.getTime() : gpsLocation != null) {
                    location = gpsLocation;
                }
                if (location == null) {
                    // without a location, night is 22:00 to 06:00 (field 11 is the hour of day)
                    int hour = Calendar.getInstance().get(11);
                    // For example, 23:00 and 05:00 count as night, while 06:00 and 21:59 count as
                    // day. Nothing is cached on this path, so every later query reads the
                    // locations again.
                    night = hour < 6 || hour >= 22;
                } else {
                    SaverCache cache1 = (SaverCache) locationProbe.state;
                    long now = System.currentTimeMillis();
                    if (u_2.e == null) {
                        u_2.e = new u_2();
                    }
                    u_2 calculator = u_2.e;
                    // A single shared u_2.e is created on first use and reused. It is called for
                    // the day before, today and the day after, and its fields are read between
                    // calls, so the order of the calls and reads matters.
                    calculator.a(location.getLatitude(), location.getLongitude(), now - 86400000L);
                    calculator.a(location.getLatitude(), location.getLongitude(), now);
                    boolean isNight = calculator.c == 1;
                    long earlierTime = calculator.b;
                    long laterTime = calculator.a;
                    calculator.a(location.getLatitude(), location.getLongitude(), now + 86400000L);
                    long nextDayTime = calculator.b;
                    // If now is past a, the next update is tomorrow's b; if it is past b but not
                    // a, it is a; otherwise it is b; each gets one minute added. For example, b =
                    // 1,000,000, a = 5,000,000 and now = 3,000,000 give 5,060,000. If either of
                    // today's values is -1, the answer is recomputed 12 hours from now.
                    long nextUpdateTime = earlierTime != -1L && laterTime != -1L
                            ? (now > laterTime ? nextDayTime : now > earlierTime ? laterTime : earlierTime) + 60000L
                            : 43200000L + now;
                    cache1.active = isNight;
                    cache1.nextUpdate = nextUpdateTime;
                    // cache and cache1 are the same locationProbe.state object, so this reads the
                    // flag just stored from calculator.c.
                    night = cache.active;
                }
            } else {
                night = cache.active;
            }
            // Returns 1 for day and 2 for night, matching kind 0's normal and saving values.
            return !night ? 1 : 2;
        }
        }
    }

    @Override
    public final void refresh() {
        switch (this.kind) {
        case 0: {
            this.host.applyState(true, true);
            return;
        }
        default: {
            this.host.applyState(true, true);
        }
        }
    }
}
