// Stand-in for AppCompat's TwilightCalculator: civil-twilight sunrise/sunset (sunrise equation) for a place and time.
package com.google.android.gms.internal.ads;

public class u_2 {

    /** Shared instance, created by the caller on first use. */
    public static u_2 e;

    /** Sunset (a) and sunrise (b) of the day computed, in epoch ms; -1 when the sun never crosses. */
    public long a;
    public long b;
    /** 0 = day, 1 = night at the given time. */
    public int c;

    private static final double DAY_MS = 86400000.0;
    /** 2000-01-01 12:00 UTC, the J2000 epoch, in epoch ms. */
    private static final long J2000_MS = 946728000000L;
    /** Sun centre 6 degrees below the horizon: civil twilight. */
    private static final double TWILIGHT_ALTITUDE = Math.toRadians(-6.0);
    private static final double EARTH_TILT = Math.toRadians(23.4393);
    private static final double PERIHELION = Math.toRadians(102.9372);

    public void a(double latitude, double longitude, long time) {
        double days = (time - J2000_MS) / DAY_MS;
        // Mean anomaly of the earth's orbit, then the equation of centre for the true position.
        double anomaly = Math.toRadians(357.5291) + Math.toRadians(0.98560028) * days;
        double centre = Math.toRadians(1.9148) * Math.sin(anomaly)
                + Math.toRadians(0.02) * Math.sin(2 * anomaly)
                + Math.toRadians(0.0003) * Math.sin(3 * anomaly);
        double eclipticLongitude = anomaly + centre + PERIHELION + Math.PI;

        // Local solar noon as days since J2000, corrected for orbit eccentricity and axial tilt.
        double westFraction = -longitude / 360.0;
        double cycle = Math.round(days - 0.0009 - westFraction);
        double noon = cycle + 0.0009 + westFraction
                + 0.0053 * Math.sin(anomaly) - 0.0069 * Math.sin(2 * eclipticLongitude);

        double declination = Math.asin(Math.sin(eclipticLongitude) * Math.sin(EARTH_TILT));
        double lat = Math.toRadians(latitude);
        double cosHourAngle = (Math.sin(TWILIGHT_ALTITUDE) - Math.sin(lat) * Math.sin(declination))
                / (Math.cos(lat) * Math.cos(declination));

        if (cosHourAngle >= 1) {
            // polar night: the sun stays below the twilight line
            c = 1;
            a = -1;
            b = -1;
            return;
        }
        if (cosHourAngle <= -1) {
            // midnight sun
            c = 0;
            a = -1;
            b = -1;
            return;
        }
        double halfDay = Math.acos(cosHourAngle) / (2 * Math.PI);
        a = Math.round((noon + halfDay) * DAY_MS) + J2000_MS;
        b = Math.round((noon - halfDay) * DAY_MS) + J2000_MS;
        c = (b < time && a > time) ? 0 : 1;
    }
}
