/*
 * Reads the carrier name from the telephony service once, at construction.
 */
package model;

import android.content.Context;
import android.telephony.TelephonyManager;

import http2.SessionMetrics;

/**
 * What ad targeting uses when no geo lookup has answered: the mobile carrier only, and no extra
 * display options.
 */
public final class AdContext {
    public final SessionMetrics metrics;
    public final Object options;

    public AdContext(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service the carrier is null too; the first two SessionMetrics values
        // are always null here.
        this.metrics = new SessionMetrics(null, null, telephony == null ? null : telephony.getNetworkOperatorName());
        this.options = null;
    }
}
