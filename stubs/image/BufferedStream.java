// Stand-in for Glide's RecyclableBufferedInputStream: a BufferedInputStream whose buffer comes from, and goes back to, a pool.
package image;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import pool.BufferPool;

public final class BufferedStream extends BufferedInputStream {
  private static final int BUFFER_SIZE = 64 * 1024;

  private final BufferPool pool;

  public BufferedStream(InputStream in, BufferPool pool) {
    super(in, 1);
    this.pool = pool;
    this.buf = pool.get(BUFFER_SIZE);
  }

  /** Back to the mark; a lost or missing mark fails unchecked, as callers here declare no IOException. */
  @Override
  public synchronized void reset() {
    try {
      super.reset();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Returns the buffer to the pool; the stream cannot be read afterwards. */
  public synchronized void releaseBuffer() {
    if (buf != null) {
      pool.put(buf);
      buf = null;
    }
  }
}
