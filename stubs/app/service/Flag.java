// Stand-in for play-services-measurement's flag definition (name and built-in default).
package app.service;

public final class Flag {
  public final String name;
  public final boolean defaultValue;

  public Flag(String name, boolean defaultValue) {
    this.name = name;
    this.defaultValue = defaultValue;
  }
}
