/*
 * Dispatches clicks on DetailsFragment buttons by the kind given at construction. Kind 1 preloads
 * the disconnect-placement ad when AdPolicy allows it for the owner's preferences, then opens the
 * main activity. Kind 0 and any other kind ask the owner to ping.
 */
package app.ui;

import android.view.View;

import adapi.AdPlacement;
import app.policy.AdPolicy;

public final class ButtonClickListener implements View.OnClickListener {

    public final int kind;
    public final DetailsFragment owner;

    public ButtonClickListener(DetailsFragment detailsFragment, int i) {
        this.kind = i;
        this.owner = detailsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.owner.requestPing();
                return;
            case 1:
                AdPlacement adSchedule = AdPlacement.DISCONNECT;
                // The policy gates only the preload; openMainActivity runs in both outcomes.
                if (AdPolicy.shouldShow(adSchedule, this.owner.preferences)) {
                    this.owner.adScheduler.preloadAd(adSchedule);
                }
                this.owner.openMainActivity();
                return;
            default:
                this.owner.requestPing();
                return;
        }
    }
}
