// Stand-in for androidx ViewBindings under its shrunk name: k(root, id) is findChildViewById (app.binding.ViewBindings).
package i6;

import android.view.View;

public final class a_2 {
    private a_2() {
    }

    public static View k(View rootView, int id) {
        return app.binding.ViewBindings.findChildViewById(rootView, id);
    }
}
