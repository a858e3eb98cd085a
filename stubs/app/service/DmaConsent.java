// Stand-in for play-services-measurement's DMA consent value: the settings string as stored; null or empty is the default.
package app.service;

import java.util.Objects;

public final class DmaConsent {
  public static final DmaConsent DEFAULT = new DmaConsent("");

  public final String settings;

  private DmaConsent(String settings) {
    this.settings = settings;
  }

  public static DmaConsent parse(String settings) {
    return settings == null || settings.isEmpty() ? DEFAULT : new DmaConsent(settings);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof DmaConsent && Objects.equals(settings, ((DmaConsent) other).settings);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(settings);
  }

  @Override
  public String toString() {
    return settings;
  }
}
