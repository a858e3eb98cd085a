// Stand-in for ExoPlayer's MediaCodecUtil (inside the ads SDK) under its shrunk name: a is the codec-profile pattern,
// c(format) the alternative codec MIME type (E-AC3 JOC is decoded by E-AC3 decoders), or null.
package com.google.android.gms.internal.ads;

import java.util.regex.Pattern;

public final class cr1 {
  private cr1() {
  }

  public static final Pattern a = Pattern.compile("^\\D?(\\d+)$");

  public static String c(z5_2 format) {
    if ("audio/eac3-joc".equals(format.k)) {
      return "audio/eac3";
    }
    return null;
  }
}
