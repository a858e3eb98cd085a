// Stand-in for AppCompat's MenuItemImpl: only the item id is read here.
package m;

public class q_2 {

    public int itemId;

    public q_2(int itemId) {
        this.itemId = itemId;
    }
}
