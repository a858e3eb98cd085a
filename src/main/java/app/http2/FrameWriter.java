/*
 * Declares, as a Closeable interface, one write operation per HTTP/2 frame kind: settings and
 * their acknowledgement, data, headers, ping, stream reset, go-away and window update. It also
 * declares flush and a maximum data length query. Buffering and when bytes reach the peer are left
 * to implementations.
 */
package app.http2;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import okio.Buffer;
import settings.Settings;

public interface FrameWriter extends Closeable {
  void ackSettings() throws IOException;

  void applySettings(Settings peerSettings) throws IOException;

  void data(boolean outFinished, int streamId, Buffer source, int byteCount)
      throws IOException;

  void flush() throws IOException;

  void goAway(ErrorCode errorCode, byte[] debugData) throws IOException;

  void headers(boolean outFinished, int streamId, List headerBlock)
      throws IOException;

  int maxDataLength();

  void ping(int payload1, int payload2, boolean reply) throws IOException;

  void rstStream(int streamId, ErrorCode errorCode) throws IOException;

  void settings(Settings okHttpSettings) throws IOException;

  void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;
}
