// Stand-in for AppCompatDelegateImpl.PanelFeatureState: the feature id and the menu shown in that panel.
package app.compat;

import menu.MenuModel;

public class PanelState {

    public final int featureId;
    public MenuModel menu;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
