// Stand-in for Play services' DefaultClock (system time source); Timestamped only checks the type.
package time;

public class DefaultClock {
}
