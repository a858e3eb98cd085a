/*
 * One object implements three callbacks for MainFragment, and kind says which one an instance
 * serves. onResult moves a config result onto the UI thread and either shows an error or takes the
 * repository's rotation and refreshes the server button. onNavigationItemSelected closes the
 * drawer and then handles share, rate and the privacy policy. fill writes analytics parameters:
 * versions for kind 3 and the VPN status otherwise.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.R;

import analytics.EventParams;
import app.common.SharedRandom;
import models.ConfigResponse;
import providers.ResultCallback;

/**
 * The main screen's callbacks. Kind 1 takes the server list: the rotation comes from the
 * repository's selector, and no list shows the error with retry. Kind 2 acts on the drawer's
 * items. Kinds 0 (stop) and 3 (update offered) fill analytics parameters.
 */
public final class MainScreenCallback implements ResultCallback, NavigationView.OnNavigationItemSelectedListener, EventParams {
    public final MainFragment owner;
    public final int kind;

    public MainScreenCallback(MainFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onResult(ConfigResponse data) {
        MainFragment fragment = this.owner;
        // When j() returns null the result is dropped and nothing is posted.
        if (fragment.j() == null) {
            return;
        }
        // View work is posted with runOnUiThread, so the callback may arrive on any thread.
        fragment.O().runOnUiThread(() -> {
            if (data == null) {
                fragment.showErrorDialog(R.string.something_went_wrong);
                return;
            }
            // The rotation is read from the repository, not from data, so here data only signals
            // success or failure.
            fragment.serverRotation = fragment.serverRepository.request;
            fragment.updateServerButton();
        });
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        MainFragment fragment = this.owner;
        ((DrawerLayout) fragment.binding.i).closeDrawer(Gravity.START);
        int id = item.getItemId();
        if (id == R.id.nav_share) {
            fragment.shareDialog.Y(fragment.fragmentManager, "dialog_share");
        } else if (id == R.id.nav_rate) {
            SharedRandom.openStorePage(fragment.O());
        } else if (id == R.id.nav_privacy_policy) {
            fragment.T(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.PrivacyPolicyUrl)));
        }
        // Returns true for every item, so the selection is always reported as handled.
        return true;
    }

    @Override
    public final void fill(Bundle params) {
        MainFragment fragment = this.owner;
        // Any kind other than 3, e.g. 0 for stop, reports the status text instead.
        if (this.kind == 3) {
            params.putString("current_version", SharedRandom.getVersionName(fragment.l()));
            params.putString("latest_version", AppConfig.AppLatestVersion);
        } else {
            params.putString("status", String.valueOf(fragment.vpnManager.getStatus()));
        }
    }
}
