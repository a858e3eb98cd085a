// Stand-in for okio's Buffer under its shrunk name (size is u, writeByte V, readByteArray z, skip e, read f);
// hands on to okio.Buffer and keeps u equal to its size.
package jf;

import java.io.EOFException;
import java.io.UncheckedIOException;

public final class e_2 implements g_2 {
  public final okio.Buffer buffer = new okio.Buffer();
  public long u;

  /** An immutable copy of the buffer's bytes; the buffer is not consumed. */
  public h_2 S() {
    return new h_2(buffer.snapshot());
  }

  public void V(int b) {
    buffer.writeByte(b);
    u = buffer.size();
  }

  public byte[] z(long byteCount) {
    try {
      return buffer.readByteArray(byteCount);
    } catch (EOFException e) {
      throw new UncheckedIOException(e);
    } finally {
      u = buffer.size();
    }
  }

  @Override public byte readByte() {
    byte b = buffer.readByte();
    u = buffer.size();
    return b;
  }

  @Override public int readInt() {
    int i = buffer.readInt();
    u = buffer.size();
    return i;
  }

  @Override public void e(long byteCount) {
    try {
      buffer.skip(byteCount);
    } catch (EOFException e) {
      throw new UncheckedIOException(e);
    } finally {
      u = buffer.size();
    }
  }

  @Override public long f(e_2 sink, long byteCount) {
    long read = buffer.read(sink.buffer, byteCount);
    u = buffer.size();
    sink.u = sink.buffer.size();
    return read;
  }

  @Override public void close() {
  }
}
