// Stand-in for AppCompat's MenuBuilder under its shrunk name; same role as menu.MenuModel.
package m;

import menu.MenuModel;

public abstract class o_2 extends MenuModel {
}
