// Stand-in for okio's ByteString under its shrunk name (of is e); hands on to okio.ByteString.
package jf;

import okio.ByteString;

public class h_2 {
  public final ByteString bytes;

  /** The empty byte string (okio's EMPTY). */
  public static final h_2 x = new h_2(ByteString.EMPTY);

  h_2(ByteString bytes) {
    this.bytes = bytes;
  }

  /** Lower-case hex of the bytes. */
  public String d() {
    return bytes.hex();
  }

  /** Writes the bytes into buffer. */
  public void m(e_2 buffer) {
    buffer.buffer.write(bytes);
    buffer.u = buffer.buffer.size();
  }

  public static h_2 e(byte[] data) {
    return new h_2(ByteString.of(data));
  }

  /** The byte count. */
  public int h() {
    return bytes.size();
  }

  @Override public boolean equals(Object other) {
    return other instanceof h_2 && ((h_2) other).bytes.equals(bytes);
  }

  @Override public int hashCode() {
    return bytes.hashCode();
  }

  @Override public String toString() {
    return bytes.utf8();
  }
}
