// Stand-in for AppCompat's AlertParams under the readable names UpdateDialogFragment writes; AlertBuilder.create() folds them into h.i_2's.
package app.compat;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertParams extends h.i_2 {
    public CharSequence message;
    public View customView;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeListener;

    public AlertParams(Context context) {
        super(context);
    }

    /** Copies each readable value that was set over its shrunk twin. */
    public void fold() {
        if (message != null) {
            f = message;
        }
        if (customView != null) {
            q = customView;
        }
        if (positiveButtonText != null) {
            g = positiveButtonText;
        }
        if (positiveListener != null) {
            h = positiveListener;
        }
        if (negativeButtonText != null) {
            i = negativeButtonText;
        }
        if (negativeListener != null) {
            j = negativeListener;
        }
    }
}
