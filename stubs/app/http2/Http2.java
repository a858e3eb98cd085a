// Stand-in for the HTTP/2 library's frame constants holder: its logger and its protocol-error exit.
package app.http2;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.logging.Logger;

public final class Http2 {
  public static final Logger logger = Logger.getLogger(Http2.class.getName());

  /** Always throws: a protocol error ends the read. */
  public static void fail(String format, Object... args) {
    throw new UncheckedIOException(new IOException(String.format(format, args)));
  }
}
