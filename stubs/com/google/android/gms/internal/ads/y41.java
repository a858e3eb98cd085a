// Stand-in for the ads SDK's FutureCallback under its shrunk name (shared): c on success, w on failure.
package com.google.android.gms.internal.ads;

public interface y41 {
  void c(Object result);

  void w(Throwable t);
}
