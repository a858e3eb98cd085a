// Stand-in for an ads SDK consumer interface under its shrunk name: f(item) takes one item.
package com.google.android.gms.internal.ads;

public interface to0 {
  void f(Object item);
}
