// Stand-in for Glide's DefaultImageHeaderParser.Reader: unsigned 16- and 8-bit reads, skip and bulk read.
package image;

import java.io.IOException;

public interface ByteReader {
  int readUnsignedShort() throws IOException;

  short readByte() throws IOException;

  long skipBytes(long n) throws IOException;

  int readFully(int n, byte[] buffer) throws IOException;
}
