// Stand-in for AppCompat's CascadingMenuPopup hover runnable (kind 0): closes the menu shown after the hovered one.
package m;

public class g_2 implements Runnable {

    /** The hover listener that posted this action (DispatchAdapter). */
    public final Object owner;
    public final h_2 next;
    public final q_2 item;
    public final o_2 menu;
    public final int kind;

    public g_2(Object owner, h_2 next, q_2 item, o_2 menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The deeper cascade level is closed so the hovered menu's own level stays on top. Opening
        // the hovered item's sub-menu (MenuBuilder.performItemAction) has no stand-in here.
        if (next != null) {
            next.b.close(false);
        }
    }
}
