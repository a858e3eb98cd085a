/*
 * Shows the main screen's generic error message. kind is stored but run does not read it, so every
 * instance shows the same string.
 */
package app.adapter;

import com.ixnoza.sparkvpn.R;

import app.ui.MainFragment;

/**
 * Kind 4: the VPN did not start; the main screen shows the error with its retry.
 */
public final class FragmentRunnable implements Runnable {
    public final int kind;
    public final MainFragment owner;

    public FragmentRunnable(int kind, MainFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.showErrorDialog(R.string.something_went_wrong);
    }
}
