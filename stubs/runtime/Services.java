// Stand-in for the ads SDK's runtime singletons: the exception reporter (report(where, throwable)).
package runtime;

import android.util.Log;

public final class Services {
  public static final Services INSTANCE = new Services();

  public interface ErrorReporter {
    void report(String where, Throwable t);
  }

  /** Logs by default; replace to collect reports. */
  public volatile ErrorReporter errorReporter = (where, t) -> Log.w("Ads", where, t);
}
