// Stand-in for Firebase A/B Testing's AbtExperimentInfo: ids, trigger event, start time, trigger timeout and TTL (ms).
package abt;

import java.util.Date;

public final class ExperimentInfo {
  public final String experimentId;
  public final String variantId;
  public final String triggerEventName;
  public final Date experimentStartTime;
  public final long triggerTimeoutMillis;
  public final long timeToLiveMillis;

  public ExperimentInfo(String experimentId, String variantId, String triggerEventName,
      Date experimentStartTime, long triggerTimeoutMillis, long timeToLiveMillis) {
    this.experimentId = experimentId;
    this.variantId = variantId;
    this.triggerEventName = triggerEventName;
    this.experimentStartTime = experimentStartTime;
    this.triggerTimeoutMillis = triggerTimeoutMillis;
    this.timeToLiveMillis = timeToLiveMillis;
  }
}
