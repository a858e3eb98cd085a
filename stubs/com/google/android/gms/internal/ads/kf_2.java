// Stand-in for the ads SDK's flag table under its shrunk name (shared: others may add their flags).
package com.google.android.gms.internal.ads;

public final class kf_2 {
  private kf_2() {
  }

  /** Loads the flag values for this context; the stand-in's flags live in flags.FlagStore, so nothing to load. */
  public static void a(android.content.Context context) {
  }

  /** Whether MobileAds may initialize off the calling thread (with jg.a / jg.b); default chosen here. */
  public static final gf_2 w9 = new gf_2("gads:init:init_on_bg_thread_enabled", Boolean.FALSE);

  /** Delay before the activity tracker tells its listeners the app went to the background. */
  public static final gf_2 H0 = new gf_2("gads:app_activity_tracker:notify_background_listeners_delay_ms", 500L);

  /** Whether an overlay event's id is ignored (DispatchAdapter.handleOverlayEvent); default chosen here. */
  public static final gf_2 H9 = new gf_2("H9", Boolean.FALSE);

  /** Whether SDKCore webview initialization is reported and retried (NotificationParams c/w); default chosen here. */
  public static final gf_2 y8 = new gf_2("y8", Boolean.FALSE);

  /** How many SDKCore webview initialization retries are allowed (NotificationParams w); default chosen here. */
  public static final gf_2 z8 = new gf_2("z8", Integer.valueOf(3));
}
