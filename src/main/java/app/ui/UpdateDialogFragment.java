/*
 * Builds the app update alert. The title switches to a forced-update text when
 * SharedRandom.isUpdateForced returns true. The positive button goes through DialogClickListener
 * kind 0. A neutral button with kind 1 appears only when AppConfig.WebsiteUrl is set, and a later
 * button appears only when the update is not forced.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import app.common.SharedRandom;
import app.compat.AlertParams;
import app.dialog.AlertBuilder;
import app.fragment.BaseDialogFragment;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.R;

public class UpdateDialogFragment extends BaseDialogFragment {
    /**
     * positiveListener is not bound to the button directly. DialogClickListener kind 0 forwards to
     * it after opening the store page.
     */
    public final DialogInterface.OnClickListener positiveListener = new DismissListener(3);
    /**
     * Bound to the later button only when the update is not forced.
     */
    public final DialogInterface.OnClickListener laterListener = new DismissListener(4);

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The forced flag drives both the title and whether the later button is added, so a forced
        // update offers no later button.
        boolean isTv = SharedRandom.isUpdateForced(requireContext());
        String websiteUrl = AppConfig.WebsiteUrl;
        boolean hasWebsiteUrl = false;
        // A null or empty URL counts as no website, which keeps the neutral button off and the
        // update-now label on the positive button.
        if (websiteUrl != null && !websiteUrl.isEmpty()) {
            hasWebsiteUrl = true;
        }
        int titleId = R.string.update_dialog_title;
        if (isTv) {
            titleId = R.string.force_update_dialog_title;
        }
        AlertBuilder materialAlertDialogBuilder = new AlertBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog);
        materialAlertDialogBuilder.setTitle(getString(titleId));
        ((AlertParams) materialAlertDialogBuilder.params).message = getString(R.string.update_dialog_text);
        ((AlertParams) materialAlertDialogBuilder.params).customView = this.rootView;
        int positiveTextId = R.string.update_dialog_positive_button_update_now;
        if (hasWebsiteUrl) {
            positiveTextId = R.string.update_dialog_positive_button_play_store;
        }
        // The positive button is always wired to DialogClickListener 0, which opens the store page
        // and then calls positiveListener.
        DialogClickListener dialogClickListener = new DialogClickListener(this, 0);
        AlertParams alertParams = (AlertParams) materialAlertDialogBuilder.params;
        alertParams.positiveButtonText = alertParams.context.getText(positiveTextId);
        ((AlertParams) materialAlertDialogBuilder.params).positiveListener = dialogClickListener;
        if (hasWebsiteUrl) {
            DialogClickListener dialogClickListener2 = new DialogClickListener(this, 1);
            AlertParams alertParams2 = (AlertParams) materialAlertDialogBuilder.params;
            alertParams2.neutralButtonText = alertParams2.context.getText(R.string.update_dialog_neutral_button);
            ((AlertParams) materialAlertDialogBuilder.params).neutralListener = dialogClickListener2;
        }
        if (!isTv) {
            AlertParams alertParams3 = (AlertParams) materialAlertDialogBuilder.params;
            alertParams3.negativeButtonText = alertParams3.context.getText(R.string.rate_us_dialog_later_button);
            ((AlertParams) materialAlertDialogBuilder.params).negativeListener = this.laterListener;
        }
        return materialAlertDialogBuilder.create();
    }
}
