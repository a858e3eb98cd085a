/*
 * Builds a two-button rate dialog with a material alert builder, taking the title, message and
 * button texts from string resources. This fragment listens for the rate button and opens the
 * store page in onClick; the later button closes the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import app.common.SharedRandom;

import com.ixnoza.sparkvpn.R;

/**
 * The app's own rate-us prompt (DetailsFragment shows it on every tenth connect): "rate" opens the
 * app's Play Store page, "later" only closes the dialog.
 */
public class RateDialogFragment extends l1.m_2 implements DialogInterface.OnClickListener {

    @Override
    public Dialog W(Bundle savedInstanceState) {
        h7.b_2 builder = new h7.b_2(this.O(), R.style.ThemeOverlay_App_MaterialAlertDialog);
        builder.D(this.s(R.string.rate_us_dialog_title));
        h.i_2 params = builder.v;
        params.f = this.s(R.string.rate_us_dialog_message);
        params.g = this.s(R.string.rate_us_dialog_rate_button);
        // This fragment is set as the listener only for the rate button, so the later button just
        // closes the dialog.
        params.h = this;
        params.i = this.s(R.string.rate_us_dialog_later_button);
        return builder.o();
    }

    /** The rate button. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no attached activity the click does nothing, since the store page is opened from
        // that activity.
        if (this.j() != null) {
            SharedRandom.openStorePage(this.j());
        }
    }
}
