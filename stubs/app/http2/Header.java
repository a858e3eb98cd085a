// Stand-in for the HTTP/2 library's HPACK header entry: a name, a value and its RFC 7541 table size.
package app.http2;

import jf.h_2;

public final class Header {
  public final h_2 name;
  public final h_2 value;
  public final int hpackSize;

  public Header(h_2 name, h_2 value) {
    this.name = name;
    this.value = value;
    this.hpackSize = 32 + name.h() + value.h();
  }
}
