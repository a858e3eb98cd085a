// Stand-in for the overlay's display mode (library unidentified); AUTO is the reset value.
package mode;

public enum DisplayMode {
  AUTO
}
