// Stand-in for FIAM's SystemClock (the Clock that SystemClockModule provides; wall-clock time).
package appinfo;

public class AppInfo {
}
