// Stand-in for datatransport's Priority.
package delivery;

public enum SendPriority {
  DEFAULT,
  VERY_LOW,
  HIGHEST
}
