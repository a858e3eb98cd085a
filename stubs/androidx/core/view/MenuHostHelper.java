// Stand-in for androidx MenuHostHelper: v holds the registered MenuProviders.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {

    public final CopyOnWriteArrayList v = new CopyOnWriteArrayList();
}
