// Stand-in for the HTTP/2 library's frame-header log line: direction, stream, length, type and flags.
package app.http2;

import java.util.Locale;

public final class FrameLogger {
  private static final String[] TYPES = {
      "DATA", "HEADERS", "PRIORITY", "RST_STREAM", "SETTINGS", "PUSH_PROMISE", "PING", "GOAWAY", "WINDOW_UPDATE",
      "CONTINUATION"};

  public static String format(boolean inbound, int streamId, int length, byte type, byte flags) {
    String name = type >= 0 && type < TYPES.length ? TYPES[type] : String.format(Locale.US, "0x%02x", type);
    // Flags print here as raw hex, whereas the library's frame log spells known flags by name,
    // such as END_STREAM.
    return String.format(Locale.US, "%s 0x%08x %5d %-13s 0x%02x", inbound ? "<<" : ">>", streamId, length, name, flags);
  }
}
