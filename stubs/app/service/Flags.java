// Stand-in for play-services-measurement's flag table: the two flags the app's code reads (keys and defaults are this stand-in's, not the library's).
package app.service;

public class Flags {
  /** Gates the consent priority and DMA consent handling in ConsentTask. */
  public static final Flag CONSENT_FLAG = new Flag("CONSENT_FLAG", true);
  /** Gates the TRIGGERS_AVAILABLE broadcast handling. */
  public static final Flag TRIGGERS = new Flag("TRIGGERS", true);

  protected Flags() {}
}
