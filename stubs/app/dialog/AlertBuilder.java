// Stand-in for Material's MaterialAlertDialogBuilder under the readable names UpdateDialogFragment uses: h7.b_2 with readable params.
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;

import app.compat.AlertParams;

public class AlertBuilder extends h7.b_2 {
    /** The same object as v, under its readable type. */
    public final AlertParams params;

    public AlertBuilder(Context context, int overrideThemeResId) {
        this(frameworkBuilder(context, overrideThemeResId));
    }

    private AlertBuilder(AlertDialog.Builder builder) {
        super(builder, new AlertParams(builder.getContext()));
        this.params = (AlertParams) v;
    }

    public AlertBuilder setTitle(CharSequence title) {
        D(title);
        return this;
    }

    public AlertDialog create() {
        params.fold();
        return o();
    }
}
