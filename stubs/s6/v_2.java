// Stand-in for Google Analytics for Firebase's flag registry under its shrunk name: the session flags the session starter reads.
package s6;

import app.service.Flag;

public final class v_2 {
  public static final Flag s0 = new Flag("measurement.session_start_on_new_sequence", true);
  public static final Flag j0 = new Flag("measurement.session.engagement_interval_paused", true);
  public static final Flag m0 = new Flag("measurement.session.first_foreground_reason", true);
}
