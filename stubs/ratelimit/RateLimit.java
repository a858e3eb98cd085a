// Stand-in for FIAM's RateLimit value (limiter key, limit, time to live).
package ratelimit;

public final class RateLimit {
  public final String limiterKey;
  public final long limit;
  public final long timeToLiveMillis;

  public RateLimit(String limiterKey, long limit, long timeToLiveMillis) {
    this.limiterKey = limiterKey;
    this.limit = limit;
    this.timeToLiveMillis = timeToLiveMillis;
  }
}
