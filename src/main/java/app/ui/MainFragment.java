/*
 * Drives the main connect screen: it inflates the layout into a binding, wires clicks, ads, the
 * version label and the server button, and mirrors VPN status in the status texts, the animated
 * connect button and the connection timer. Dependencies are filled once by injectDependencies,
 * which y and x both call, through a lazily built, double-checked component manager and a cached
 * context wrapper. A connect tap goes through isVpnActive, then either a disconnect confirmation
 * or requestVpnPermission, whose permission round trip comes back through w and ends in
 * startConnection. There, resolveServerForConnect picks a saved or rotated server and
 * showConnectingState shows the loading dialog and any ad.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.ixnoza.sparkvpn.Controllers.DetailActivity;
import com.ixnoza.sparkvpn.Controllers.SplashActivity;
import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.sparkvpn.MyApplication;
import com.ixnoza.sparkvpn.R;
import com.ixnoza.sparkvpn.Services.Repositories.DataRepository;

import java.util.UUID;

import l1.m0_2;

import adapi.AdPlacement;
import ads.appopen.AdLoadCallback;
import ads.appopen.AppOpenManager;
import ads.appopen.NativeAdLoader;
import ads.appopen.NativeAdSlot;
import analytics.Analytics;
import app.adapter.FragmentRunnable;
import app.norsaza.AdManager;
import app.common.ConnectionStatus;
import app.common.ServerSelectPolicy;
import app.common.SharedRandom;
import app.config.AdConfig;
import app.config.ServerConfig;
import app.interstitial.InterstitialManager;
import app.logging.EmptyEventParams;
import app.policy.AdPolicy;
import app.tracking.ServerEventParams;
import app.vpn.VpnConnectionManager;
import rotation.Selector;
import sources.ConfigSource;

public class MainFragment extends l1.t_2 implements tc.b_2 {
    /**
     * Set on the first injectDependencies call, so later calls from y or x return without touching
     * the providers again.
     */
    public boolean injected = false;
    /**
     * Cleared in z and set once the update dialog is shown, so a non-forced update prompt appears
     * at most once per fragment instance.
     */
    public boolean updateDialogShown = false;

    public final LoadingDialog loadingDialog = new LoadingDialog(0);
    public final ProgressDialogFragment fetchDataDialog = new ProgressDialogFragment(R.string.fetch_new_data);
    public UpdateDialogFragment updateDialog;
    public ShareAppDialogFragment shareDialog;
    public InterstitialManager interstitialManager;

    /**
     * Static, so it is shared by every instance in the process: K only sets it on its first call
     * and loads the splash ad on later calls.
     */
    public static boolean updateChecked = false;
    /**
     * Static flag read in K; when it is set, K calls returnToSplash and then posts a delayed task.
     */
    public static boolean launchedFromSplash = false;

    public final VpnStatusCallback vpnStateListener = new VpnStatusCallback(1, this);
    public final FragmentRunnable startFailedTask = new FragmentRunnable(4, this);
    public final AdCallback resumeCallback = new AdCallback(this, 1);

    public VpnConnectionManager vpnManager;
    public DataRepository serverRepository;
    public Selector serverRotation;
    public m0_2 fragmentManager;
    public ServerSelectionPrefs preferences;
    public AdManager adManager;
    public ConfigSource configSource;
    public Analytics analytics;
    public t5.c_2 loadedNativeAd;
    public NativeAdLoader nativeAdLoader;
    public b3.t_2 binding;

    public rc.l_2 componentContext;
    /**
     * Volatile so the unlocked first null check in b() sees a fully built manager published by
     * another thread.
     */
    public volatile rc.g_2 componentManager;
    public final Object componentLock = new Object();

    /**
     * Static and given the fragment explicitly. Only CONNECTED and DISCONNECTED cause any effect;
     * every other status passes through all the branches untouched.
     */
    public static void onVpnStatusChanged(MainFragment fragment, ConnectionStatus status) {
        if (status == ConnectionStatus.CONNECTED && AppConfig.EnableFeatureN0) {
            if (AdPolicy.shouldShow(AdPlacement.DISCONNECT, fragment.preferences)) {
                fragment.adManager.preloadAd(AdPlacement.DISCONNECT);
            }
        }

        if (status == ConnectionStatus.CONNECTED) {
            fragment.setChronometerRunning(true);
        } else if (status == ConnectionStatus.DISCONNECTED) {
            fragment.setChronometerRunning(false);
        }

        // Rotation is reset after a connection only when feature B is on and P and R are not both
        // on; for example B on, P on, R off still resets.
        if (status == ConnectionStatus.CONNECTED && AppConfig.EnableFeatureB
                && (!AppConfig.EnableFeatureP || !AppConfig.EnableFeatureR)) {
            fragment.serverRotation.reset();
        }

        // Saving before starting DetailActivity and finishing the host activity means the stored
        // policy is already up to date when this screen closes.
        if (status == ConnectionStatus.CONNECTED) {
            // remember the connected server together with the policy that matches it
            Pair<ServerSelectPolicy, UUID> selection = fragment.preferences.loadLastSelection();
            UUID serverId = selection.second;
            // The policy is derived from the id: SECOND_ID gives Fastest, FIRST_ID gives
            // Optimal, and any other id gives UserSelected.
            ServerSelectPolicy policy = ServerSelectPolicy.UserSelected;
            if (serverId.equals(ServerConfig.SECOND_ID)) {
                policy = ServerSelectPolicy.Fastest;
            } else if (serverId.equals(ServerConfig.FIRST_ID)) {
                policy = ServerSelectPolicy.Optimal;
            }
            // The true flag is passed here as on every other save in this class.
            fragment.preferences.saveLastSelection(policy, serverId, true);

            fragment.T(new Intent(fragment.O(), DetailActivity.class));
            fragment.O().finish();
        }
    }

    /**
     * Returns an inflater built over an rc.l_2 wrapping the base inflater and this fragment, so
     * views inflated with it use that context rather than the base one.
     */
    @Override
    public final LayoutInflater E(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.E(savedInstanceState);
        return LayoutInflater.from(new rc.l_2(layoutInflater, this));
    }

    /**
     * Creates a ContextWrapper for Fragment's Context.
     */
    @Override
    public final Context l() {
        // Returns null only while neither the base context nor a cached wrapper exists; once the
        // wrapper is built it keeps being returned even if the base context later becomes null.
        if (super.l() == null && componentContext == null) {
            return null;
        }
        if (componentContext == null) {
            componentContext = new rc.l_2(super.l(), this);
        }
        return componentContext;
    }

    @Override
    public final void y(Context context) {
        super.y(context);
        // Builds the wrapper only once, so a second call keeps the first wrapper; x checks that it
        // still belongs to the same activity.
        if (componentContext == null) {
            componentContext = new rc.l_2(super.l(), this);
        }
        // Both y and x reach here, and the injected flag makes the second call a no-op.
        injectDependencies();
    }

    @Override
    public final void x(Activity activity) {
        super.x(activity);
        // A cached wrapper must come from the same activity that is now passed in; otherwise the
        // state check fails with the message below.
        jf.Checks.checkState(componentContext == null || rc.g_2.c(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        if (componentContext == null) {
            componentContext = new rc.l_2(super.l(), this);
        }
        injectDependencies();
    }

    public final void injectDependencies() {
        // Not synchronized: the flag only guards against repeat calls, not against two threads
        // entering at once.
        if (!injected) {
            injected = true;
            // The object returned by b() must be an ib.d_2.
            ib.g_2 component = ((ib.d_2) (MainFragmentInjector) b()).a;

            // Each field is filled from its provider and cast to the type declared here, so a
            // provider bound to another type fails with ClassCastException here.
            serverRepository = (DataRepository) component.dataRepositoryProvider.get();
            vpnManager = (VpnConnectionManager) component.vpnConnectionManagerProvider.get();
            preferences = (ServerSelectionPrefs) component.serverSelectionPrefsProvider.get();
            adManager = (AdManager) component.adManagerProvider.get();
            analytics = component.analytics();
            nativeAdLoader = (NativeAdLoader) component.adLoaderProvider.get();
            configSource = (ConfigSource) component.configSourceProvider.get();
        }
    }

    @Override
    public final Object b() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two racing threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new rc.g_2(this);
                }
            }
        }
        // Every call returns whatever the single shared manager's b() gives back.
        return componentManager.b();
    }

    @Override
    public final void z(Bundle savedInstanceState) {
        super.z(savedInstanceState);
        // A fresh creation resets the update-prompt guard and builds new update and share dialogs,
        // so neither carries state from an earlier instance.
        updateDialogShown = false;
        updateDialog = new UpdateDialogFragment();
        shareDialog = new ShareAppDialogFragment();
        // Requires l() to be non-null here, which holds once y or x has built the wrapper.
        interstitialManager = InterstitialManager.getInstance(l());
    }

    @Override
    public final View A(
            LayoutInflater inflater,
            ViewGroup container) {

        // The root is inflated without attaching it to the container; the caller of A receives it
        // as the return value.
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        // id always holds the view being looked up, so when a lookup returns null the nesting
        // falls through and the exception names that view; for example a missing navigation view
        // gives a message ending in its resource name.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) i6.a_2.k(rootView, R.id.appBarLayout);
        if (appBarLayout != null) {

            id = R.id.appVersion;
            TextView appVersionText = (TextView) i6.a_2.k(rootView, R.id.appVersion);
            if (appVersionText != null) {

                /* Lets hold of the banner ad view */
                id = R.id.bannerAdView;
                AdView bannerAdView = (AdView) i6.a_2.k(rootView, R.id.bannerAdView);
                if (bannerAdView != null) {

                    id = R.id.chooseBtn;
                    Button chooseBtn = (Button) i6.a_2.k(rootView, R.id.chooseBtn);
                    if (chooseBtn != null) {

                        /* Setup the connection button */
                        id = R.id.connect_button;
                        LottieAnimationView connectionBtn = (LottieAnimationView) i6.a_2.k(rootView, R.id.connect_button);
                        if (connectionBtn != null) {

                            id = R.id.connectDuration;
                            Chronometer connectionDurationTextView = (Chronometer) i6.a_2.k(rootView, R.id.connectDuration);
                            if (connectionDurationTextView != null) {
                                // The root itself must be a DrawerLayout; it is passed to the
                                // binding twice, as root and as drawer.
                                DrawerLayout dl = (DrawerLayout) rootView;

                                /* setup the native ad */
                                id = R.id.native_ad_placeholder_main;
                                TemplateView nativeAd = (TemplateView) i6.a_2.k(rootView, R.id.native_ad_placeholder_main);
                                if (nativeAd != null) {

                                    id = R.id.navigationView;
                                    NavigationView navView = (NavigationView) i6.a_2.k(rootView, R.id.navigationView);
                                    if (navView != null) {

                                        id = R.id.shareButton;
                                        Button shareBtn = (Button) i6.a_2.k(rootView, R.id.shareButton);
                                        if (shareBtn != null) {

                                            /* Click Listener for Burger Menu */
                                            id = R.id.topAppBar;
                                            MaterialToolbar topAppBar = (MaterialToolbar) i6.a_2.k(rootView, R.id.topAppBar);
                                            if (topAppBar != null) {

                                                /* This will display the current vpn connection status */
                                                id = R.id.vpn_status_subtitle;
                                                TextView vpnStatusSubtitle = (TextView) i6.a_2.k(rootView, R.id.vpn_status_subtitle);
                                                if (vpnStatusSubtitle != null) {

                                                    id = R.id.vpn_status_text;
                                                    TextView vpnStatusTextView = (TextView) i6.a_2.k(rootView, R.id.vpn_status_text);
                                                    if (vpnStatusTextView != null) {
                                                        // The binding must be set before everything below,
                                                        // because loadBannerAd, the click setup and
                                                        // updateServerButton all read its views.
                                                        binding = new b3.t_2(dl,
                                                                appBarLayout,
                                                                appVersionText,
                                                                bannerAdView,
                                                                chooseBtn,
                                                                connectionBtn,
                                                                connectionDurationTextView,
                                                                dl,
                                                                nativeAd,
                                                                navView,
                                                                shareBtn,
                                                                topAppBar,
                                                                vpnStatusSubtitle,
                                                                vpnStatusTextView,
                                                        4);

                                                        // Keep the activity's FragmentManager
                                                        fragmentManager = O().m();

                                                        // Load the servers available for the user
                                                        serverRepository.fetchAsync(new MainScreenCallback(this, 1), false);

                                                        // Load the native ad
                                                        nativeAdLoader.load(NativeAdSlot.MAIN_NATIVE, new NativeAdLoadedCallback(1, this), new AdLoadCallback(3, this));

                                                        // The banner is created when either this flag or
                                                        // AppConfig.BannerAdUnit.enable is set.
                                                        loadBannerAd(AppConfig.EnableFeatureS);

                                                        // connection button click
                                                        ((LottieAnimationView) binding.g).setOnClickListener(new ClickHandler(this, 0));

                                                        // share button click
                                                        ((Button) binding.l).setText(Html.fromHtml(p().getString(R.string.share_vpn_text, s(R.string.app_base_name))));
                                                        ((Button) binding.l).setOnClickListener(new ClickHandler(this, 1));

                                                        // Choose button click
                                                        if (AppConfig.EnableFeatureD0B) {
                                                            // server selection
                                                            ((Button) binding.f).setOnClickListener(new ClickHandler(this, 3));
                                                        } else {
                                                            ((Button) binding.f).setEnabled(false);
                                                            ((Button) binding.f).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                                                        }

                                                        // Burger menu button click
                                                        ((MaterialToolbar) binding.m).setNavigationOnClickListener(new ClickHandler(this, 2));

                                                        // show the app version
                                                        String versionName = SharedRandom.getVersionName(l());
                                                        // The label keeps its layout text when the version
                                                        // name is null or empty.
                                                        if (versionName != null && !versionName.isEmpty()) {
                                                            ((TextView) binding.d).setText(String.format(s(com.ixnoza.sparkvpn.R.string.version_sting), versionName));
                                                        }

                                                        // Setup click event for navigation menu
                                                        ((NavigationView) binding.k).setNavigationItemSelectedListener(new MainScreenCallback(this, 2));

                                                        // Load the server button text
                                                        updateServerButton();

                                                        // Reached only when all twelve lookups found their
                                                        // views; any null falls out of the nesting to the
                                                        // throw below.
                                                        return dl;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last tried id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));    }

    public final void updateServerButton() {
        ServerConfig currentServer = null;
        // Reads the saved policy and id pair; only the id is used here.
        Pair<ServerSelectPolicy, UUID> savedData = preferences.loadLastSelection();
        UUID targetServerId = savedData.second;

        // find the server info based on saved options
        currentServer = serverRepository.findServer(targetServerId);
        // A found server shows its own name. Otherwise SECOND_ID shows the fastest title and any
        // other id, FIRST_ID or an unknown one, shows the optimal title.
        if (currentServer != null) {
            // show server name on the button
            ((Button) binding.f).setText(currentServer.getDisplayName());
        } else {
            // show the button text based on the saved info
            if(targetServerId.equals(ServerConfig.SECOND_ID)) {
                ((Button) binding.f).setText(R.string.fastest_server_title);
            } else {
                ((Button) binding.f).setText(R.string.optimal_server_title);
            }
        }
    }

    @Override
    public final void G() {
        // Refreshes the status without animation so the button jumps straight to the end state for
        // the current status.
        ConnectionStatus currentStatus = vpnManager.getStatusFor(1);

        updateVpnStatusUi(currentStatus, false);
        if (currentStatus == ConnectionStatus.CONNECTED) {
            setChronometerRunning(true);
        } else if (currentStatus == ConnectionStatus.DISCONNECTED) {
            setChronometerRunning(false);
        }

        // update server button
        updateServerButton();

        super.G();
    }

    /**
     * Does nothing unless the argument or BannerAdUnit.enable is true; when it runs, a new ad view
     * is added to the banner container on every call.
     */
    public final void loadBannerAd (boolean firstPriority) {
        // load google banner ad
        if (firstPriority || AppConfig.BannerAdUnit.enable) {
            // create new adView
            l1.x_2 activity = j();
            Context context = activity;
            f5.i_2 adView = new AdView(context);
            adView.setAdUnitId(AppConfig.BannerAdUnit.adUnitId);

            // calculate adSize based on device size
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            // Width in dp, truncated: for example 1080 px at density 2.625 gives 411.
            int totalWidth = (int) (metrics.widthPixels / metrics.density);

            // Prefers the application context's resources and falls back to the activity's own
            // when there is no application context.
            Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                    .getResources();
            DisplayMetrics displayMetrics;
            int screenHeight;
            // Screen height in dp, rounded; for example 2340 px at 2.625 gives 891. Missing
            // resources, metrics or configuration set it to -1, which picks the preset size
            // f5.f_2.q instead.
            if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                    && resources.getConfiguration() != null) {
                screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            } else {
                screenHeight = -1;
            }

            f5.f_2 adSize;
            if (screenHeight == -1) {
                adSize = f5.f_2.q;
            } else {
                // The height cap is 15 percent of the screen height, at most 90; an 891 dp screen
                // gives min(90, 134) = 90.
                int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                int height;
                // Height grows with width per band: above 655 it scales 90 per 728, above 632 it
                // is 81, above 526 it scales 60 per 468, above 432 it is 68, else it scales 50 per
                // 320.
                if (totalWidth > 655) {
                    height = Math.round((totalWidth / 728.0F) * 90.0F);
                } else if (totalWidth > 632) {
                    height = 81;
                } else if (totalWidth > 526) {
                    height = Math.round((totalWidth / 468.0F) * 60.0F);
                } else if (totalWidth > 432) {
                    height = 68;
                } else {
                    height = Math.round((totalWidth / 320.0F) * 50.0F);
                }
                // The chosen height is capped and then raised to at least 50. For 411 dp:
                // round(411 / 320 * 50) = 64, giving 411 x 64. For 800 dp: 99 capped to 90. On a
                // 300 dp tall screen the cap is 45, so the floor lifts it to 50.
                adSize = new f5.f_2(totalWidth, Math.max(Math.min(height, maxHeight), 50));
            }

            adSize.d = true;
            adView.setAdSize(adSize);

            // make add request
            adView.b(AdConfig.createRequest());

            // add the adView to background block
            ((AdView) binding.e).setVisibility(View.VISIBLE);
            ((AdView) binding.e).addView(adView);
        }
    }

    /**
     * Sets the texts, colors and icon for the status, then moves the connect button's animation;
     * animate false jumps straight to the end progress instead of playing.
     */
    public final void updateVpnStatusUi(ConnectionStatus latestStatus, boolean animate) {
        ServerConfig previousConfig = vpnManager.getLatestConfig();
        if (previousConfig != null) {
            previousConfig.getDisplayName();
        }
        // DISCONNECTED and CONNECTED clear the subtitle; any other status, including START, shows
        // the stay-on-screen warning and the connecting text in the primary color.
        if (latestStatus == ConnectionStatus.DISCONNECTED) {
            ((TextView) binding.n).setText( "");
            ((TextView) binding.o).setText(l().getString(R.string.vpn_is_off));
            ((TextView) binding.o).setTextColor(p().getColor(R.color.statusTextColor));
            ((TextView) binding.o).setCompoundDrawablesRelativeWithIntrinsicBounds(com.ixnoza.sparkvpn.R.drawable.ic_off_circle, 0, 0, 0);
            ((Button) binding.f).setBackgroundColor(p().getColor(R.color.CURRENT_SERVER_BADGE_DISCONNECT_BG));
        } else if (latestStatus == ConnectionStatus.CONNECTED) {
            ((TextView) binding.n).setText("");
            ((TextView) binding.o).setText(l().getString( R.string.vpn_is_on));
            ((TextView) binding.o).setTextColor(p().getColor(R.color.statusTextColor));
            ((TextView) binding.o).setCompoundDrawablesRelativeWithIntrinsicBounds(com.ixnoza.sparkvpn.R.drawable.ic_on_circle, 0, 0, 0);
            ((Button) binding.f).setBackgroundColor(p().getColor(R.color.CURRENT_SERVER_BADGE_CONNECT_BG));
        } else {
            ((TextView) binding.n).setText(l().getString(R.string.do_not_leave_warning));
            ((TextView) binding.o).setText(R.string.connecting_simple);
            ((TextView) binding.o).setTextColor(p().getColor(R.color.appPrimaryColor));
            ((TextView) binding.o).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            ((Button) binding.f).setBackgroundColor(p().getColor(R.color.CURRENT_SERVER_BADGE_DISCONNECT_BG));
        }

        y2.i_2 playOption = y2.i_2.PLAY_OPTION;

        // Disconnect runs the animation backwards at triple speed from the current progress
        // towards 0.
        if (latestStatus == ConnectionStatus.DISCONNECTED) {
            LottieAnimationView buttonView = (LottieAnimationView) binding.g;

            float startProgress = buttonView.getProgress();
            float endProgress = 0f;

            buttonView.A.r(endProgress, startProgress);
            ((LottieAnimationView) binding.g).setSpeed(-3f);
            // Without animation the button is set to the end progress and the method returns
            // before the play step at the bottom.
            if (!animate) {
                ((LottieAnimationView) binding.g).setProgress(endProgress);
                return;
            }
        } else if (latestStatus == ConnectionStatus.CONNECTED) {
            ((LottieAnimationView) binding.g).setSpeed(2f);
            LottieAnimationView buttonView = (LottieAnimationView) binding.g;
            float startProgress = buttonView.getProgress();

            float endProgress = 1f;
            buttonView.A.r(startProgress, endProgress);
            jf.Checks.incrementCounter(preferences, "VCTK");
            // The connect counter is bumped on every CONNECTED refresh, including the unanimated
            // one from G.
            if (!animate) {
                ((LottieAnimationView) binding.g).setProgress(endProgress);
                return;
            }
        } else if (latestStatus == ConnectionStatus.START) {
            ((LottieAnimationView) binding.g).setSpeed(0.2f);

            float startProgress = 0;
            float endProgress = 0.7f;
            LottieAnimationView buttonView = (LottieAnimationView) binding.g;
            buttonView.A.r(startProgress, endProgress);
        } else {
            LottieAnimationView buttonView = (LottieAnimationView) binding.g;

            // make sure progress does not pass 0.7
            float endProgress = 0.7f;
            // Clamps the start so it never passes 0.7: with progress 0.9 the start becomes 0.7,
            // with 0.3 it stays 0.3.
            float startProgress = Math.min(endProgress, buttonView.getProgress());
            buttonView.A.r(startProgress, endProgress);
            // This branch starts with A.k() and returns, while the three branches above fall
            // through to A.i() at the end.
            buttonView.G.add(playOption);
            buttonView.A.k();
            return;
        }

        // Reached by START, and by DISCONNECTED or CONNECTED when animate is true.
        LottieAnimationView buttonView = (LottieAnimationView) binding.g;
        buttonView.G.add(playOption);
        buttonView.A.i();
    }

    /**
     * The timer is based on the manager's connected time when one is known; otherwise it keeps its
     * previous base.
     */
    public final void setChronometerRunning(boolean running) {
        if (running) {

            Long connectedTime = vpnManager.getConnectedTime();
            if (connectedTime != null) {
                ((Chronometer) binding.h).setBase(connectedTime);
            }

            ((Chronometer) binding.h).setVisibility(View.VISIBLE);
            ((Chronometer) binding.h).start();
        } else {
            ((Chronometer) binding.h).setVisibility(View.GONE);
            ((Chronometer) binding.h).stop();
        }
    }

    /**
     * Always disconnects first, so a new connection never runs on top of an old one.
     */
    public final void startConnection() {
        try {
            VpnConnectionManager vpnViewModel = vpnManager;
            vpnViewModel.disconnect();
            // With no rotation source the app goes back to the splash screen instead of
            // connecting.
            if (serverRotation == null) {
                // no server source available: go back to the splash screen
                if (serverRotation == null || serverRotation.remaining(false) == 0) {
                    T(new Intent(P(), SplashActivity.class));
                    O().finish();
                }
            } else {
                ServerConfig config = resolveServerForConnect();
                // A null config means neither a saved server nor the rotation gave one.
                if (config != null) {
                    analytics.logEventWithParams("VlBOX1NUQVJUSU5HX1NFTEVDVEVEX1ZQTg", new ServerEventParams(24, config));
                    showConnectingState(false);
                    // A false return from connect runs startFailedTask.
                    if (!vpnViewModel.connect(config)) {
                        startFailedTask.run();
                    }
                } else {
                    analytics.logEventWithParams("VlBOX1NUQVJUSU5HX1NFTEVDVEVEX1ZQTg", new EmptyEventParams(23));
                    // After resetting the rotation, requestVpnPermission calls back into
                    // startConnection when permission is already held and the network is up, so
                    // connecting is retried with the fresh rotation.
                    serverRotation.reset();
                    requestVpnPermission();
                }
            }
        } catch (Exception e) {
            // Any exception from the steps above is reported here rather than thrown to the
            // caller.
            y8.c_2.a().b(e);
        }
    }

    /**
     * A saved server is reused only when EnableFeatureD0B is on and the policy is UserSelected,
     * _NEXT_FASTEST or _NEXT_OPTIMAL. Otherwise, or if the saved id is not found, the rotation
     * picks the server. serverRotation must be non-null here.
     */
    public final ServerConfig resolveServerForConnect() {
        Pair<ServerSelectPolicy, UUID> userSelection = preferences.loadLastSelection();

        // Example: with EnableFeatureD0B on and policy UserSelected, the saved id is looked up;
        // with policy Fastest or Optimal, or with the flag off, config stays null and the rotation
        // decides.
        ServerConfig config = AppConfig.EnableFeatureD0B &&
                (userSelection.first == ServerSelectPolicy.UserSelected ||
                        userSelection.first == ServerSelectPolicy._NEXT_FASTEST ||
                        userSelection.first == ServerSelectPolicy._NEXT_OPTIMAL)
                ? serverRepository.findServer(userSelection.second)
                : null;

        // The rotation is only asked when the saved id gave nothing or the saved policy did not
        // apply.
        if (config == null) {
            config = (ServerConfig) serverRotation.next(true);
        }

        // save the resolved server with the current policy
        if (config != null) {
            // The policy is kept while the id is replaced with the resolved server's, so a rotated
            // pick is saved under the old policy.
            preferences.saveLastSelection(userSelection.first, config.uuid, true);
            updateServerButton();
        }
        return config;
    }

    /**
     * Synchronized on the fragment, so two taps cannot run the check and the permission request at
     * the same time.
     */
    public final synchronized void requestVpnPermission() {
        if (SharedRandom.isNetworkAvailable(P())) {
            // VpnService.prepare returns null when this app may already run a VPN; only then does
            // startConnection run directly.
            Intent vpnIntent = VpnService.prepare(P());
            if (vpnIntent != null) {
                analytics.logEvent("VlBOX1JFUVVFU1RfUEVSTUlTU0lPTg");
                // Request code 1 comes back through w; on RESULT_OK w calls this method again,
                // prepare now returns null, and startConnection runs.
                startActivityForResult(vpnIntent, 1);
            } else {
                startConnection();
            }
        } else {
            // With no network, only a retry message is shown and no permission request is made.
            showErrorDialog(R.string.network_issue);
        }
    }

    /**
     * Shows the message with a retry action whose handler is ClickHandler case 4.
     */
    public final void showErrorDialog(int errorTextId) {
        SharedRandom.showRetryMessage(Q(), errorTextId, R.string.retry_text, new ClickHandler(this, 4));
    }

    @Override
    public final void w(int requestCode, int resultCode, Intent intent) {
        super.w(requestCode, resultCode, intent);
        // Any result other than RESULT_OK shows the denial message whatever the request
        // code, while OK with another code does nothing.
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 1 restarts the permission check.
            if (requestCode == 1) {
                requestVpnPermission();
            }
        } else {
            showErrorDialog(R.string.permission_denied);
        }
    }

    @Override
    public final void F() {
        // Updates the connect button before the base call.
        LottieAnimationView connectionBtn = (LottieAnimationView) binding.g;
        connectionBtn.E = false;
        connectionBtn.A.h();
        super.F();
    }

    @Override
    public final void I() {
        // Listening starts here and stops in J, so status updates arrive only between those calls.
        vpnManager.addListener(this.vpnStateListener);

        NativeAdLoader loader = nativeAdLoader;
        // The loader is locked while a new main native ad load starts, so this load does not
        // overlap other locked uses of it.
        synchronized (loader) {
            loader.load(NativeAdSlot.MAIN_NATIVE, null, new AdLoadCallback(1, loader));
        }

        // Skipped while the update dialog's t() is true.
        if (updateDialog != null && !updateDialog.t()) {
            // show update popup every successive launch of the application if app update is forced
            boolean shouldShowDialog = !updateDialogShown || SharedRandom.isUpdateForced(P());
            // A forced update shows on every call; a non-forced one only until updateDialogShown
            // is set.
            if (shouldShowDialog) {

                String currentVersionName = SharedRandom.getVersionName(j());
                // Needs both version names; the prompt appears only when compareVersions returns a
                // positive result for (latest, current).
                boolean shouldUpdate = currentVersionName != null
                        && AppConfig.AppLatestVersion != null
                        && SharedRandom.compareVersions(AppConfig.AppLatestVersion, currentVersionName) > 0;

                if (shouldUpdate) {
                    // cancelable false
                    if (SharedRandom.isUpdateForced(P())) {
                        // For a forced update the dialog is made non-cancelable both through its
                        // s0 field and, if it already exists, its Dialog.
                        updateDialog.s0 = false;
                        Dialog d = updateDialog.x0;
                        if (d != null) {
                            d.setCancelable(false);
                        }
                    }

                    analytics.logEventWithParams("QVBQX1VQREFURV9BVkFJTEFCTEVfRElBTE9H", new MainScreenCallback(this, 3));

                    // fragmentManager is set in A, so this relies on A having run first.
                    updateDialog.Y(fragmentManager, "dialog_update_app");
                    updateDialogShown = true;
                }
            }
        }

        // Closes the loading and fetch dialogs if their t() is true; failures are reported instead
        // of aborting the rest of the method.
        try {
            if (loadingDialog.t()) {
                loadingDialog.U();
            }

            if (fetchDataDialog.t()) {
                fetchDataDialog.U();
            }
        } catch (Exception ex) {
            y8.c_2.a().b(ex);
        }
        super.I();
    }

    /**
     * A tap is ignored while the app-open ad manager reports an ad on screen; the flag is read
     * under the manager's lock.
     */
    public final void onConnectClicked() {
        if (l() != null) {
            Context context = l();
            AppOpenManager appOpenAdManager = ((MyApplication) context.getApplicationContext()).activityTracker;
            boolean isShowingAd;
            synchronized (appOpenAdManager) {
                isShowingAd = appOpenAdManager.isShowingAd;
            }
            if (isShowingAd) {
                return;
            }
        }
        // Called on the loading dialog before deciding whether the tap connects or disconnects.
        loadingDialog.U();
        // True means the tap acts as a disconnect and asks for confirmation first.
        boolean isVpnActive = isVpnActive();
        if (isVpnActive) {
            jf.Checks.incrementCounter(preferences, "DBCN");
            BinaryQuestionDialogFragment dialog = new BinaryQuestionDialogFragment(
                    P(),
                    s(R.string.disconnect_confirm_message),
                    new DisconnectConfirmListener(0, this),
                    new DismissListener(0)
            );
            // Hands the preloaded native ad, which may be null, to the confirmation dialog.
            dialog.nativeAd = loadedNativeAd;
            try {
                // Skipped when fragmentManager is null or its C flag is set; errors from showing
                // are reported, not thrown.
                if (fragmentManager != null && !fragmentManager.C) {
                    dialog.Y(fragmentManager, "dialog_confirm");
                }
            } catch (Exception ex) {
                y8.c_2.a().b(ex);
            }
        } else {
            // The connect path only counts the tap and asks for permission; connecting follows
            // from requestVpnPermission.
            jf.Checks.incrementCounter(preferences, "CBCN");
            requestVpnPermission();
        }
    }

    /**
     * True when the manager reports health for 1 or the button already shows a connection, so a
     * tap during the connect animation still acts as a disconnect.
     */
    public final boolean isVpnActive() {
        boolean result = false;

        boolean isVpnConnectedOrConnecting = vpnManager.isHealthyFor(1);
        k3.c_2 animator = ((LottieAnimationView) binding.g).A.u;
        // A null animator counts as not running.
        boolean isAnimating = animator == null ? false : animator.D;
        LottieAnimationView buttonView = (LottieAnimationView) binding.g;
        // While running, the sign of the speed decides: 2 counts as showing a connection, -3 does
        // not. When idle, any progress above 0 counts, for example 0.4.
        boolean playEnabled = isAnimating ?
                buttonView.getSpeed() > 0f : buttonView.getProgress() > 0f;

        result = isVpnConnectedOrConnecting || playEnabled;
        String.format("shouldConnectButtonActAsDisconnect: isVpnConnectedOrConnecting: %s, isConnectBtnDisplayConnection: %s", isVpnConnectedOrConnecting, playEnabled);
        return result;
    }

    @Override
    public final void J() {
        // Stops listening and hides the timer; if the manager is not active for 1, returnToSplash
        // disconnects and may leave the screen.
        vpnManager.removeListener(vpnStateListener);
        setChronometerRunning(false);
        if (!vpnManager.isActiveFor(1)) {
            returnToSplash();
        }
        super.J();
    }

    /**
     * Logs, disconnects, stops the timer, and leaves for SplashActivity only when there is no
     * rotation or it reports none remaining; otherwise this screen stays open.
     */
    public final void returnToSplash() {
        analytics.logEventWithParams("VlBOX1VTRVJfUkVRVUVTVF9TVE9QX0JZX0NIQU5HRQ", new MainScreenCallback(this, 0));
        VpnConnectionManager viewModel = vpnManager;
        viewModel.disconnect();
        setChronometerRunning(false);
        if (serverRotation == null || serverRotation.remaining(false) == 0) {
            Context context = P();
            T(new Intent(context, com.ixnoza.sparkvpn.Controllers.SplashActivity.class));
            O().finish();
        }
    }

    /**
     * Shows the non-cancelable loading dialog with the connect or disconnect message and then
     * starts the matching ad, or marks the dialog ready right away when no ad is due.
     */
    public final void showConnectingState(boolean isDisconnecting) {
        int displayTextId = isDisconnecting ? R.string.disconnect_loading_message : R.string.connect_loading_message;
        AdPlacement type = isDisconnecting ? AdPlacement.DISCONNECT : AdPlacement.BEFORE_CONNECT;

        loadingDialog.s0 = false;
        Dialog d = loadingDialog.x0;
        if (d != null) {
            d.setCancelable(false);
        }
        loadingDialog.messageResId = displayTextId;
        // Shown only when the fragment manager exists, its C flag is clear, and the dialog's t()
        // and v() are false, so repeat calls do not stack dialogs.
        if (fragmentManager != null && !fragmentManager.C && !loadingDialog.t() && !loadingDialog.v()) {
            loadingDialog.Y(fragmentManager, "dialog_loading");
        }

        // The timeout and interstitial preload apply only when connecting with a saved id that
        // isDefaultServerId accepts.
        if (!isDisconnecting && ServerConfig.isDefaultServerId(
                preferences.loadLastSelection().second
        )) {
            loadingDialog.startTimeout();
            // Preloads only while VpnConnectionManager.instanceCount is at most AppConfig.MinRank.
            if (VpnConnectionManager.instanceCount.get() <= AppConfig.MinRank) {
                InterstitialManager.getInstance(l()).load(0, false);
            }
        }

        // The ad-ready flag is cleared before the ad load starts, under the dialog's lock, so the
        // dialog is not marked ready early; resumeCallback then gets the ad result.
        if (AdPolicy.shouldShow(type, preferences)) {
            synchronized (loadingDialog) {
                loadingDialog.serviceReady.set(false);
            }
            adManager.loadAd(type, resumeCallback, AppConfig.InterstitialTimeoutOnActivityStart);
        } else {
            // With no ad due, the dialog is marked ready at once.
            loadingDialog.markServiceReady();
        }
    }

    @Override
    public final void K() {
        // The very first call in the process only sets the static flag; later calls may load the
        // splash ad with a short delay.
        if (!updateChecked) {
            updateChecked = true;
        } else if (AdPolicy.shouldShow(AdPlacement.SPLASH, preferences)) {
            adManager.loadAd(
                    AdPlacement.SPLASH,
                    new AdCallback(this, 0),
                    AppConfig.DelayShortMs
            );
        }

        // launchedFromSplash is never reset here, so every call while it is set runs
        // returnToSplash and schedules another delayed task.
        if (launchedFromSplash) {
            returnToSplash();
            Handler handler = new Handler(Looper.getMainLooper());
            // DelayedTask case 0 runs on the main thread 500 ms later.
            handler.postDelayed(new DelayedTask(this, 0), 500L);
        }
    }
}
