// Stand-in for ExoPlayer's Format (inside the ads SDK) under its shrunk name: k is the sample MIME type.
package com.google.android.gms.internal.ads;

public class z5_2 {
  public final String k;

  public z5_2(String sampleMimeType) {
    this.k = sampleMimeType;
  }
}
