// Stand-in for the overlay's controller (library unidentified): pending mode, listener, and detaching the anchor view.
package overlay;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import mode.DisplayMode;
import mode.DisplayModeListener;

public class OverlayController {
  public DisplayMode current;
  public DisplayModeListener listener;

  /** Removes the anchor from its parent, if it has one. */
  public void detach(View anchor) {
    if (anchor == null) {
      return;
    }
    ViewParent parent = anchor.getParent();
    if (parent instanceof ViewGroup) {
      ((ViewGroup) parent).removeView(anchor);
    }
  }
}
