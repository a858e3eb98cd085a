// Stand-in for AppCompat's MenuPresenter.Callback (onCloseMenu, onOpenSubMenu).
package menu;

public interface MenuCallback {
    void dismissPanel(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(MenuModel subMenu);
}
