// Stand-in for ExoPlayer's MediaCodecInfo (inside the ads SDK) under its shrunk name: b is the codec's MIME type,
// h(format, false) = isFormatSupported. Support depends on the device's codec, so h is left to a subclass.
package com.google.android.gms.internal.ads;

public abstract class qq1 {
  public final String b;

  protected qq1(String mimeType) {
    this.b = mimeType;
  }

  public abstract boolean h(z5_2 format, boolean checkPerformance);
}
