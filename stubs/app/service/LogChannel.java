// Stand-in for one level of play-services-measurement's logger: writes "message: args" to logcat under tag FA.
package app.service;

import android.util.Log;

public final class LogChannel {
  public final int priority;

  public LogChannel(int priority) {
    this.priority = priority;
  }

  public void log(String message) { write(message); }
  public void log(Object arg, String message) { write(message, arg); }
  public void logPair(Object first, Object second, String message) { write(message, first, second); }
  public void logValue(int value, String message) { write(message, value); }
  public void logTriple(String message, Object first, Object second, Object third) { write(message, first, second, third); }
  /** Shrunk names used by DispatchAdapter's session code. */
  public void c(String message) { log(message); }
  public void b(Object arg, String message) { log(arg, message); }

  private void write(String message, Object... args) {
    StringBuilder text = new StringBuilder(message == null ? "" : message);
    for (int i = 0; i < args.length; i++) {
      text.append(i == 0 ? ": " : ", ").append(args[i]);
    }
    Log.println(priority, "FA", text.toString());
  }
}
