// Stand-in for the ads SDK's initialization flags under their shrunk name: a init on a background pool, b init on a single background thread.
package com.google.android.gms.internal.ads;

public final class jg {
  private jg() {
  }

  /** Default chosen here: off, so initialization runs on the calling thread. */
  public static final gf_2 a = new gf_2("gads:init:init_on_bg_thread", Boolean.FALSE);

  /** Default chosen here: off. */
  public static final gf_2 b = new gf_2("gads:init:init_on_single_bg_thread", Boolean.FALSE);
}
