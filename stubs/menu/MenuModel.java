// Stand-in for AppCompat's MenuBuilder: a Menu whose root is itself; closing dispatches to its presenters.
package menu;

import android.view.Menu;

public abstract class MenuModel implements Menu {

    /** A top-level menu is its own root; sub-menus return their parent's root. */
    public MenuModel getRootMenu() {
        return this;
    }

    /** Closes this menu; with closeAllMenus the whole cascade closes. */
    public abstract void close(boolean closeAllMenus);
}
