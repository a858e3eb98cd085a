// Stand-in for protobuf-lite's Internal under its shrunk name: the UTF-8 charset constant.
package com.google.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class g0_2 {
  public static final Charset a = StandardCharsets.UTF_8;

  private g0_2() {}
}
