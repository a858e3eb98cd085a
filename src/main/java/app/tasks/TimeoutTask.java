/*
 * When run, tells its LoadingDialog through markDialogReady that the wait is over; kind is only
 * stored.
 */
package app.tasks;

import app.ui.LoadingDialog;

/**
 * Kind 20: the loading dialog's wait is over, so it may close.
 */
public final class TimeoutTask implements Runnable {
    public final int kind;
    public final LoadingDialog dialog;

    public TimeoutTask(int kind, LoadingDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.markDialogReady();
    }
}
