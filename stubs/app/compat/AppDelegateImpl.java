// Stand-in for AppCompat's AppCompatDelegateImpl state (panels, action-mode popup, sub-decor); the window work stays abstract.
package app.compat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import menu.MenuModel;
import viewcompat.ViewAnimator;

/**
 * Also reached as CompatDelegate (its subclass) and MonitorHost; a concrete delegate should extend
 * CompatDelegate so all three casts hold.
 */
public abstract class AppDelegateImpl extends AppDelegate implements MonitorHost {

    public Context context;

    /** Bit 1 << featureId for panels waiting to be invalidated (0 and 108, mapped to 4096). */
    public int pendingPanelFlags;
    public boolean panelInvalidatePosted;

    public PopupWindow modePopup;
    public View modeView;
    public ViewAnimator modeAnimator;

    public boolean subDecorInstalled;
    public ViewGroup subDecor;

    public PanelState[] panels;
    public boolean hasActionBar;
    public boolean destroyed;

    /** Rebuilds the menu of the panel with this feature id. */
    public abstract void invalidatePanel(int featureId);

    public abstract void onPanelClosed(int featureId, PanelState panel, MenuModel menu);

    public abstract void closePanel(PanelState panel, boolean doCallback);

    public abstract Window.Callback getWindowCallback();
}
