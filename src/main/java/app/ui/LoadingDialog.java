package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

import app.lifecycle.Owner;
import app.service.TimerHandler;
import app.tasks.TimeoutTask;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The dialog dismisses itself only when both flags are set. Both start true, so only startTimeout
 * holds it open.
 */
public class LoadingDialog extends ProgressDialogFragment {
    public final AtomicBoolean serviceReady = new AtomicBoolean(true);
    public final AtomicBoolean dialogReady = new AtomicBoolean(true);
    public final TimerHandler timer = new TimerHandler(29, (Owner) null);
    public Runnable onReady;

    public LoadingDialog() {
    }

    public LoadingDialog(int ignored) {
        super(R.string.connect_loading_message);
    }

    @Override
    public final void onPause() {
        // The pending timeout is cancelled so it cannot fire while the fragment is paused.
        this.timer.cancel();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A timeout that onPause cancelled is scheduled again, so the dialog can still close.
        if (!this.dialogReady.get()) {
            startTimeout();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return super.onCreateDialog(bundle);
    }

    public final synchronized void markServiceReady() {
        this.serviceReady.set(true);
        tryDismiss();
    }

    // the dialog is closed only once both flags are set
    public final synchronized void tryDismiss() {
        if (this.serviceReady.get() && this.dialogReady.get()) {
            dismissDialog();
            // Every successful check runs onReady, so it can run more than once. onDismiss only
            // sets the flags.
            Runnable runnable = this.onReady;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    public final synchronized void markDialogReady() {
        this.dialogReady.set(true);
        tryDismiss();
    }

    public final synchronized void startTimeout() {
        // Clearing the flag holds the dialog open until the timeout task or a dismiss sets it
        // again.
        this.dialogReady.set(false);
        TimerHandler timer = this.timer;
        TimeoutTask timeoutTask = new TimeoutTask(20, this);
        long millis = AppConfig.ServerCacheMs;
        // Cancelling first leaves at most one timeout pending when this is called repeatedly.
        timer.cancel();
        timer.pending = timeoutTask;
        ((Handler) timer.handler).postDelayed(timeoutTask, millis);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Both flags are set on dismiss so a later check cannot stay blocked. They are set
        // without a check, which would dismiss and run onReady once more.
        this.serviceReady.set(true);
        this.dialogReady.set(true);
        super.onDismiss(dialogInterface);
    }
}
