// Stand-in for the HTTP/2 library's HPACK header entry: a name, a value and its RFC 7541 table size.
package app.http2;

import okio.ByteString;

public final class Header {
  public final ByteString name;
  public final ByteString value;
  public final int hpackSize;

  public Header(ByteString name, ByteString value) {
    this.name = name;
    this.value = value;
    this.hpackSize = 32 + name.size() + value.size();
  }
}
