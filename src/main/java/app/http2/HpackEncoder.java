package app.http2;

import okio.Buffer;

public final class HpackEncoder {
  public final Buffer sink;
  public Header[] entries = new Header[8];
  public int nextFreeIndex = entries.length - 1;
  public int headerCount = 0;
  public int dynamicTableByteCount = 0;

  public HpackEncoder(Buffer out) {
    sink = out;
  }

  /**
   * Inverse of readInt; bits holds flag bits above the prefix. With mask 31, 10 writes bits|10,
   * and 1337 writes bits|31, 0x9a, 0x0a.
   */
  public void writeInt(int value, int prefixMask, int bits) {
    if (value < prefixMask) {
      sink.writeByte(bits | value); // Fits in the prefix.
      return;
    }

    sink.writeByte(bits | prefixMask); // Prefix full.
    value -= prefixMask;

    // Write 7 bits at a time 'til we're done.
    while (value >= 0x80) {
      int b = value & 0x7f;
      sink.writeByte(b | 0x80);
      value >>>= 7;
    }
    sink.writeByte(value);
  }
}
