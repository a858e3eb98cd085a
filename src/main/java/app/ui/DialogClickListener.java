package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.R;

import app.common.SharedRandom;

/**
 * Kind 0 handles the positive button and any other kind the neutral one, as wired in
 * UpdateDialogFragment. For ShareAppDialogFragment it maps the chosen item to what is shared.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final UpdateDialogFragment owner;
    public final ShareAppDialogFragment shareOwner;

    public DialogClickListener(UpdateDialogFragment updateDialogFragment, int i) {
        this.kind = i;
        this.owner = updateDialogFragment;
        this.shareOwner = null;
    }

    public DialogClickListener(int kind, ShareAppDialogFragment shareAppDialogFragment) {
        this.kind = kind;
        this.owner = null;
        this.shareOwner = shareAppDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Items: 0 the Play link, 1 the direct link, 2 both.
        if (shareOwner != null) {
            shareOwner.shareApp(i != 0, i != 1);
            return;
        }
        switch (kind) {
            case 0:
                // The store page opens before the fragment's positive listener runs.
                SharedRandom.openStorePage(owner.getActivity());
                owner.positiveListener.onClick(dialogInterface, i);
                return;
            default:
                Intent createUrlIntent = SharedRandom.createLinkIntent(AppConfig.WebsiteUrl);
                // Without this check startActivity throws ActivityNotFoundException when no app
                // can open the URL. A toast is shown instead.
                if (createUrlIntent.resolveActivity(this.owner.requireActivity().getPackageManager()) != null) {
                    this.owner.startActivity(createUrlIntent);
                    return;
                } else {
                    Toast.makeText(this.owner.requireContext(), R.string.no_browser_app_found, Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
