// Stand-in for the ads SDK's signal generator: CSI logger and parameters, retry count, initialized flag and webview (re)initialization.
package signal;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public abstract class SignalGenerator {
  public final Consumer<Map<String, String>> logger;
  public final Map<String, String> config;
  public final AtomicInteger retryCount = new AtomicInteger();
  public final AtomicBoolean initialized = new AtomicBoolean();

  protected SignalGenerator(Consumer<Map<String, String>> logger, Map<String, String> config) {
    this.logger = logger;
    this.config = config;
  }

  /** Starts loading the SDKCore webview; the result goes to the generator's FutureCallback. */
  public abstract void initializeWebView();
}
