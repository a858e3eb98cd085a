// Stand-in for the overlay (library unidentified): its controller and anchor view.
package overlay;

import android.view.View;

public class OverlayView {
  public final OverlayController controller;
  public final View anchor;

  public OverlayView(OverlayController controller, View anchor) {
    this.controller = controller;
    this.anchor = anchor;
  }
}
