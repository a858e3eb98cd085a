/*
 * Holds per-session connection facts used to match ad targeting.
 */
package http2;

/**
 * What the app knows about the user's connection for ad targeting: ISP, country and mobile
 * carrier; any may be unknown (null).
 */
public final class SessionMetrics {
    public final String isp;
    public final String countryCode;
    public final String carrier;

    public SessionMetrics(String isp, String countryCode, String carrier) {
        this.isp = isp;
        this.countryCode = countryCode;
        this.carrier = carrier;
    }

    public boolean hasCountry() {
        // False for null and for "", so a rule must check this before comparing codes.
        return countryCode != null && !countryCode.isEmpty();
    }
}
