// Stand-in for okio's RealBufferedSource under its shrunk name (buffer is t, require I, readByteString j):
// buffers what it reads from its source in an okio-backed e_2.
package jf;

import java.io.EOFException;
import java.io.UncheckedIOException;

public final class n_2 implements g_2 {
  private static final long SEGMENT = 8192;

  public final e_2 t = new e_2();
  public final s_2 source;

  public n_2(s_2 source) {
    this.source = source;
  }

  public void I(long byteCount) {
    while (t.u < byteCount) {
      if (source.f(t, SEGMENT) == -1) {
        throw new UncheckedIOException(new EOFException());
      }
    }
  }

  @Override public byte readByte() {
    I(1);
    return t.readByte();
  }

  @Override public int readInt() {
    I(4);
    return t.readInt();
  }

  public h_2 j(long byteCount) {
    I(byteCount);
    return h_2.e(t.z(byteCount));
  }

  @Override public void e(long byteCount) {
    while (byteCount > 0) {
      if (t.u == 0 && source.f(t, SEGMENT) == -1) {
        throw new UncheckedIOException(new EOFException());
      }
      long skipped = Math.min(byteCount, t.u);
      t.e(skipped);
      byteCount -= skipped;
    }
  }

  @Override public long f(e_2 sink, long byteCount) {
    if (t.u == 0 && source.f(t, SEGMENT) == -1) {
      return -1;
    }
    return t.f(sink, Math.min(byteCount, t.u));
  }

  @Override public void close() {
    source.close();
  }
}
