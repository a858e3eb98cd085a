// Stand-in for AppCompat's SubMenuBuilder: a menu opened from an item of a parent menu.
package menu;

import m.q_2;

public abstract class SubMenuModel extends MenuModel {

    public final MenuModel parent;
    public final q_2 item;

    public SubMenuModel(MenuModel parent, q_2 item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public MenuModel getRootMenu() {
        return parent.getRootMenu();
    }
}
