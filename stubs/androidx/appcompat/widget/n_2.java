// Stand-in for AppCompat's ActionMenuPresenter: x presenter callback, v its menu, R id of the sub-menu being opened, g() overflow showing.
package androidx.appcompat.widget;

import menu.MenuCallback;
import menu.MenuModel;

public abstract class n_2 {

    public MenuCallback x;
    public MenuModel v;
    public int R;

    /** isOverflowMenuShowing: whether the overflow popup is currently shown. */
    public abstract boolean g();
}
