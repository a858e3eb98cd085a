/*
 * Shared button handler that only dismisses its dialog. kind and which are ignored, so all three
 * uses behave the same.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Closes the dialog: the disconnect confirmation's no (0), after an update was opened (3) and the
 * update dialog's later (4).
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
