// Stand-in for Material's MaterialAlertDialogBuilder under its shrunk name, building a framework AlertDialog.
package h7;

import android.app.AlertDialog;
import android.content.Context;

public class b_2 {
    /** The AlertParams the caller fills in. */
    public final h.i_2 v;
    private final AlertDialog.Builder builder;

    /** overrideThemeResId 0 takes the context theme's alertDialogTheme. */
    public b_2(Context context, int overrideThemeResId) {
        this(frameworkBuilder(context, overrideThemeResId), null);
    }

    protected b_2(AlertDialog.Builder builder, h.i_2 params) {
        this.builder = builder;
        this.v = params != null ? params : new h.i_2(builder.getContext());
    }

    protected static AlertDialog.Builder frameworkBuilder(Context context, int overrideThemeResId) {
        // Material's builder instead resolves materialAlertDialogTheme for 0 and gives the dialog
        // its shaped, inset background in create.
        return new AlertDialog.Builder(context, overrideThemeResId);
    }

    /** setTitle. */
    public b_2 D(CharSequence title) {
        v.title = title;
        return this;
    }

    /** create: the dialog from the params as they are now. */
    public AlertDialog o() {
        h.i_2 p = v;
        if (p.title != null) {
            builder.setTitle(p.title);
        }
        if (p.f != null) {
            builder.setMessage(p.f);
        }
        if (p.q != null) {
            builder.setView(p.q);
        }
        if (p.g != null) {
            builder.setPositiveButton(p.g, p.h);
        }
        if (p.i != null) {
            builder.setNegativeButton(p.i, p.j);
        }
        if (p.neutralButtonText != null) {
            builder.setNeutralButton(p.neutralButtonText, p.neutralListener);
        }
        if (p.n != null) {
            builder.setItems(p.n, p.p);
        }
        return builder.create();
    }
}
