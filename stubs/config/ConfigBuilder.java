// Stand-in for the stunnel library's config builder: the lines of one block, each "option = value".
package config;

import java.util.ArrayList;
import java.util.List;

import app.brabevia.ConfigEntry;
import app.brabevia.ConfigValue;

public class ConfigBuilder {
  public final List<String> lines = new ArrayList<>();

  public ConfigBuilder(int kind) {
  }

  public void addEntry(ConfigEntry entry) {
    Object value = entry.value;
    lines.add(entry.label + " = " + (value instanceof ConfigValue ? ((ConfigValue) value).toConfigString() : value));
  }
}
