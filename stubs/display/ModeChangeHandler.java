// Stand-in for the overlay's mode listener that is told of mode changes (library unidentified).
package display;

import mode.DisplayMode;
import mode.DisplayModeListener;

public interface ModeChangeHandler extends DisplayModeListener {
  void onModeChanged(DisplayMode mode);
}
