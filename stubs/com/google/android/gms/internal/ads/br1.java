// Stand-in for ExoPlayer's MediaCodecUtil.ScoreProvider (inside the ads SDK) under its shrunk name; f_3 is its
// score method (renamed by the decompiler).
package com.google.android.gms.internal.ads;

public interface br1 {
  int f_3(Object item);
}
