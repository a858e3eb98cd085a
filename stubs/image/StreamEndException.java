// Stand-in for Glide's Reader.EndOfFileException: the stream ended before a needed byte.
package image;

import java.io.IOException;

public final class StreamEndException extends IOException {
  public StreamEndException() {
    super("Unexpectedly reached end of a file");
  }
}
