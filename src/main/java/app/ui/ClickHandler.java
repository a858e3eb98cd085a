/*
 * One listener class serves five buttons, chosen by kind at construction; onClick switches on kind
 * and calls into the owning MainFragment.
 */
package app.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixnoza.sparkvpn.Controllers.ChooseActivity;

/**
 * The main screen's clicks: 0 the connect button, 1 share, 2 the drawer, 3 the server button and 4
 * the retry action of an error message.
 */
public final class ClickHandler implements View.OnClickListener {
    public final MainFragment owner;
    public final int kind;

    public ClickHandler(MainFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainFragment fragment = this.owner;
        switch (this.kind) {
            case 0:
                fragment.onConnectClicked();
                return;
            case 1:
                // Uses the tag dialog_share, the same tag the drawer's share item uses.
                fragment.shareDialog.Y(fragment.fragmentManager, "dialog_share");
                return;
            case 2:
                ((DrawerLayout) fragment.binding.i).openDrawer(Gravity.START);
                return;
            case 3:
                // Starts ChooseActivity so the user can pick a server.
                fragment.T(new Intent(fragment.O(), ChooseActivity.class));
                return;
            // Every kind other than 0 to 3 lands here, so kind 4 and any unexpected value both
            // request VPN permission.
            default:
                fragment.requestVpnPermission();
        }
    }
}
