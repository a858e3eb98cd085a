// Stand-in for protobuf-lite's ByteString under its shrunk name; holds the real ByteString.
package com.google.protobuf;

public final class h_2 {
  public final ByteString bytes;

  public h_2(ByteString bytes) {
    if (bytes == null) {
      throw new NullPointerException("bytes");
    }
    this.bytes = bytes;
  }
}
