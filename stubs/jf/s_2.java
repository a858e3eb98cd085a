// Stand-in for okio's Source under its shrunk name (read is f); unlike okio it throws no checked exceptions.
package jf;

public interface s_2 {
  void close();

  /** Moves up to byteCount bytes into sink; -1 at the end. */
  long f(e_2 sink, long byteCount);
}
