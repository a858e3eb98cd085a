// Stand-in for Play Core's tagged logger: a java.util.logging logger under the given tag.
package logging;

import java.util.logging.Logger;

public final class TagLogger {
  public final Logger logger;

  public TagLogger(String tag, int flags) {
    this.logger = Logger.getLogger(tag);
  }
}
