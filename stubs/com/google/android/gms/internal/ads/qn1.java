// Stand-in for an ads SDK interface under its shrunk name with a single no-argument action n().
package com.google.android.gms.internal.ads;

public interface qn1 {
  void n();
}
