// Stand-in for an ads SDK supplier interface under its shrunk name; a_5 is its a() (renamed by the decompiler).
package com.google.android.gms.internal.ads;

public interface k01 {
  Object a_5();
}
