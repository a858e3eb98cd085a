// Stand-in for play-services-measurement's wrapper that marks an app id as safe to log.
package app.service;

public final class SafeId {
  public final String value;

  public SafeId(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
