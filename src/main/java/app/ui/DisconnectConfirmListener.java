/*
 * Handles the confirm button of the disconnect dialog; the button index passed in is ignored.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Kind 0: the disconnect confirmation's yes, which stops the VPN behind the loading dialog.
 */
public final class DisconnectConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainFragment owner;

    public DisconnectConfirmListener(int kind, MainFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The connecting state is shown before disconnect is called, so the loading dialog is up
        // while the VPN stops.
        this.owner.showConnectingState(true);
        this.owner.vpnManager.disconnect();
    }
}
