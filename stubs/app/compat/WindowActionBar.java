// Stand-in for AppCompat's WindowDecorActionBar state read by its hide/show animation listeners.
package app.compat;

import android.view.ActionMode;
import android.view.View;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;

import actionmode.ModeCallback;

public class WindowActionBar {

    /** Whether the content view moves along with the bar. */
    public boolean contentAnimations;
    public View contentView;
    public ActionBarContainer containerView;
    public ActionBarOverlayLayout overlayLayout;

    /** The running show/hide animation, null when none. */
    public Object currentAnimator;

    /** A mode whose destruction waits for the hide animation to end. */
    public ModeCallback modeCallback;
    public ActionMode actionMode;
}
