/*
 * Shows the server list screen and fills it from the repository's config data. It shows speed-test
 * progress in an announcement bar fed by a ConnectionCallback of kind 0, registered only between
 * onResume and onPause. onCreate picks an ad placement from the live VPN state and preloads it,
 * and the view records whether the VPN was active. closeWithResult ends the screen: it dismisses
 * the wait dialog, may bump a counter, asks the VPN manager to disconnect, may start a new server
 * measurement and finishes the activity. vpnManager, settings and actionHandler must be set before
 * onCreate, which reads them.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.n4_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapi.AdPlacement;
import app.binding.ViewBindings;
import app.common.SharedRandom;
import app.fragment.FragmentManagerCompat;
import app.norsaza.AdManager;
import app.policy.AdPolicy;
import app.servers.ServerAdapter;
import app.vpn.VpnConnectionManager;
import helper.VpnHelper;
import models.ConfigResponse;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.sparkvpn.R;
import com.ixnoza.sparkvpn.Services.Repositories.DataRepository;

public class ChooseServerFragment extends BaseInjectedFragment {


    /**
     * Wait dialog with the ad-wait message; closeWithResult dismisses it only if it is showing.
     */
    public final ProgressDialogFragment waitDialog = new ProgressDialogFragment(R.string.on_select_server_wait_for_ad);

    public final ConnectionCallback serviceListener = new ConnectionCallback(0, this);

    public ServerSelectionPrefs settings;

    public AdManager actionHandler;
    public n4_2 binding;

    public VpnHelper prefsWriter;

    public ServerAdapter adapter;
    public DataRepository repository;
    public VpnConnectionManager vpnManager;
    public FragmentManagerCompat fragmentManager;

    /**
     * Set in K from vpnManager.isActiveFor(1); false until then.
     */
    public boolean connected;

    public ChooseServerFragment() {
        super(0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        View inflate = inflater.inflate(R.layout.fragment_choose, viewGroup, false);
        // i always holds the ID of the view being looked up, so the exception below names the
        // first one that is missing.
        int i = R.id.announcementText;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.announcementText);
        if (textView != null) {
            i = R.id.announcemnetBar;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.announcemnetBar);
            if (linearLayout != null) {
                i = R.id.appChooseBar;
                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.appChooseBar);
                if (appBarLayout != null) {
                    i = R.id.chooseToolbar;
                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.chooseToolbar);
                    if (materialToolbar != null) {
                        i = R.id.notifProgressbar;
                        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.notifProgressbar);
                        if (linearProgressIndicator != null) {
                            i = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                            if (recyclerView != null) {
                                // The binding keeps the root and the six child views; the rest of
                                // the class reads them through it.
                                this.binding = new n4_2((ConstraintLayout) inflate, textView, linearLayout, appBarLayout, materialToolbar, linearProgressIndicator, recyclerView);
                                this.fragmentManager = requireActivity().getSupportFragmentManager();
                                // The announcement bar starts hidden with progress 0 until a
                                // speed-test result arrives.
                                hideAnnouncement();
                                ((MaterialToolbar) this.binding.x).setOnMenuItemClickListener(new ToolbarMenuListener(this));
                                getActivity();
                                ((RecyclerView) this.binding.z).setLayoutManager(new LinearLayoutManager(1));
                                ((RecyclerView) this.binding.z).setAdapter(this.adapter);
                                ((RecyclerView) this.binding.z).setHasFixedSize(true);
                                return (ConstraintLayout) this.binding.t;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        this.vpnManager.addListener(this.serviceListener);
        this.called = true;
    }

    @Override
    public final void onPause() {
        this.vpnManager.removeListener(this.serviceListener);
        this.called = true;
    }

    /**
     * onViewCreated: it has no super call, which androidx checks for onStop but not here, and it
     * reads requireView.
     */
    @Override
    public final void K() {
        ConfigResponse serverList = this.repository.data;
        if (serverList != null) {
            serverList.getServers();
            // An empty list and a missing config both end in the same toast and leave the adapter
            // as it was.
            if (this.repository.data.getServers().size() > 0) {
                this.adapter.setServers(this.repository.data.getServers());
                this.adapter.base.notifyDataSetChanged();
            } else {
                SharedRandom.showToast(requireView(), R.string.something_went_wrong, 0, null);
            }
        } else {
            SharedRandom.showToast(requireView(), R.string.something_went_wrong, 0, null);
        }
        // This is a snapshot taken when the view is made. closeWithResult and the row click read
        // it; onCreate runs earlier and asks the VPN manager itself.
        this.connected = this.vpnManager.isActiveFor(1);
    }

    /**
     * With z true no counter changes. With z false, DBCN is bumped if the VPN was active when the
     * view was made, else SSIBCN. CallbackAction always passes true.
     */
    public final void closeWithResult(boolean z) {
        if (this.waitDialog.isShowing()) {
            this.waitDialog.dismissDialog();
        }
        if (!z) {
            if (this.connected) {
                jf.Checks.incrementCounter(this.settings, "DBCN");
            } else {
                jf.Checks.incrementCounter(this.settings, "SSIBCN");
            }
        }
        // The disconnect is requested whether or not the VPN was active.
        this.vpnManager.disconnectOnError(1);
        // The servers are measured again only when the stored flag says connected, the re-test on a
        // user's disconnect is on, and the re-test on every disconnect is off.
        if (this.connected && (AppConfig.RecalculateRealDelayForV2rayOnUserRequestDisconnect && !AppConfig.RecalculateRealDelayForV2rayOnEveryDisconnect)) {
            // This runs after the disconnect request, with the configured delay. For example,
            // connected true with the user-request flag on and the every-disconnect flag off
            // starts it. With the every-disconnect flag on, the re-test is left to
            // ConnectionCallback.onStopped.
            this.prefsWriter.measureServers(AppConfig.DelayToRecalculateRealDelayForV2rayOnDisconnect, true);
        }
        // Finishing is skipped when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Resets the bar fully (hidden, progress 0 and empty text), so a later showAnnouncement starts
     * clean.
     */
    public final void hideAnnouncement() {
        ((LinearLayout) this.binding.v).setVisibility(View.GONE);
        ((LinearProgressIndicator) this.binding.y).setVisibility(View.GONE);
        ((LinearProgressIndicator) this.binding.y).setProgress(0);
        ((TextView) this.binding.u).setText("");
    }

    public final void showAnnouncement(int progress, String text) {
        ((LinearLayout) this.binding.v).setVisibility(View.VISIBLE);
        ((TextView) this.binding.u).setText(text);
        // A progress of 0 or less shows the text alone and leaves the progress bar as it was,
        // hidden after hideAnnouncement.
        if (progress > 0) {
            ((LinearProgressIndicator) this.binding.y).setVisibility(View.VISIBLE);
            ((LinearProgressIndicator) this.binding.y).setProgress(progress);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.prefsWriter = VpnHelper.getInstance(getContext());
        ServerAdapter v2rayServerRecyclerAdapter = new ServerAdapter(this.prefsWriter);
        this.adapter = v2rayServerRecyclerAdapter;
        // Rows can be selected; a row click goes to the ToolbarMenuListener set below.
        v2rayServerRecyclerAdapter.enableSelection = true;
        AdPlacement placement = AdPlacement.SELECT_SERVER;
        // The ad placement follows the VPN state now, as the row click does; the connected flag
        // is only set later, when the view is made.
        if (this.vpnManager.isActiveFor(1)) {
            placement = AdPlacement.DISCONNECT;
        }
        if (AdPolicy.shouldShow(placement, this.settings)) {
            // When the policy refuses, nothing is preloaded for either placement.
            this.actionHandler.preloadAd(placement);
        }
        // The same listener type serves the toolbar menu and the row clicks, both bound to this
        // fragment.
        this.adapter.clickListener = new ToolbarMenuListener(this);
    }
}
