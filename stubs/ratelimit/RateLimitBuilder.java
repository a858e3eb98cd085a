// Stand-in for FIAM's RateLimit builder (AutoValue): unset properties stay null.
package ratelimit;

public final class RateLimitBuilder {
  public String limiterKey;
  public Long limit;
  public Long timeToLiveMillis;
}
