// Stand-in for okio's BufferedSource under its shrunk name (skip is e).
package jf;

public interface g_2 extends s_2 {
  void e(long byteCount);

  byte readByte();

  int readInt();
}
