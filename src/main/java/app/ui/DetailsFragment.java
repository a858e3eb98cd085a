package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.ads.nativetemplates.TemplateView;
import com.ixnoza.sparkvpn.Controllers.MainActivity;
import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.sparkvpn.R;
import com.v2ray.ang.util.MessageUtil;

import adapi.AdPlacement;
import ads.appopen.AdLoadCallback;
import ads.appopen.NativeAdLoader;
import ads.appopen.NativeAdSlot;
import analytics.Analytics;
import app.norsaza.AdManager;
import app.policy.AdPolicy;
import app.vpn.ServerType;
import app.vpn.V2rayConnector;
import app.vpn.VpnConnectionManager;
import app.compat.TaskDispatcher;
import executors.TaskExecutor;
import app.config.ServerConfig;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import l1.m0_2;

import app.service.o3_2;

public class DetailsFragment extends l1.t_2 implements tc.b_2 {
    public VpnConnectionManager vpnManager;
    public m0_2 fragmentManager;
    public RateDialogFragment rateUsDialog;
    /**
     * Built in A; setCloseButtonVisible, startTimer, refreshIp and J all dereference it, so they
     * must run only after A has succeeded.
     */
    public b3.t_2 binding;
    /**
     * Non-null only when A bound the ping panel; every ping method returns early while it is null.
     */
    public s2.h_2 pingBinding;
    /**
     * Set only when the ping panel was not bound; setSpeedText does nothing while it is null.
     */
    public h9.b_2 speedBinding;
    public AdManager adScheduler;
    public NativeAdLoader nativeAdLoader;
    public TaskExecutor executor;
    public Analytics analytics;
    public ServerSelectionPrefs preferences;
    /**
     * Used when VCTK has never been stored, which makes shouldShowRateUs return false.
     */
    public static final int DEFAULT_CONNECT_COUNT = 0;

    /** The dependency injection container, initialized on first access. */
    public volatile rc.g_2 componentManager;
    /** The wrapper around the parent Context that provides Hilt capabilities. */
    public rc.l_2 contextWrapper;
    /** Flag to track if injection has occurred, preventing it from happening more than once. */
    public boolean injected = false;
    /** A lock to ensure thread-safe initialization of the componentManager. */
    public final Object lock = new Object();
    public final VpnStatusCallback vpnListener = new VpnStatusCallback(0, this);

    @Override
    public final View A(LayoutInflater inflater, ViewGroup container) {
        // Each lookup stores its ID in i first, so the exception at the end names the first
        // missing view.
        View root = inflater.inflate(R.layout.fragment_details, container, false);
        int i = R.id.closeButton;
        lookup:
        {
            ImageButton closeButton = (ImageButton) i6.a_2.k(root, R.id.closeButton);
            if (closeButton == null) {
                break lookup;
            }
            i = R.id.closeButtonProgress;
            ProgressBar closeButtonProgress = (ProgressBar) i6.a_2.k(root, R.id.closeButtonProgress);
            if (closeButtonProgress == null) {
                break lookup;
            }
            i = R.id.countryText;
            TextView countryText = (TextView) i6.a_2.k(root, R.id.countryText);
            if (countryText == null) {
                break lookup;
            }
            i = R.id.divider3;
            View divider3 = i6.a_2.k(root, R.id.divider3);
            if (divider3 == null) {
                break lookup;
            }
            i = R.id.divider4;
            View divider4 = i6.a_2.k(root, R.id.divider4);
            if (divider4 == null) {
                break lookup;
            }
            i = R.id.elapsedTime;
            Chronometer elapsedTime = (Chronometer) i6.a_2.k(root, R.id.elapsedTime);
            if (elapsedTime == null) {
                break lookup;
            }
            i = R.id.elapsedTimeTitle;
            TextView elapsedTimeTitle = (TextView) i6.a_2.k(root, R.id.elapsedTimeTitle);
            if (elapsedTimeTitle == null) {
                break lookup;
            }
            i = R.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) i6.a_2.k(root, R.id.frameLayout);
            if (frameLayout == null) {
                break lookup;
            }
            i = R.id.guideline2;
            Guideline guideline2 = (Guideline) i6.a_2.k(root, R.id.guideline2);
            if (guideline2 == null) {
                break lookup;
            }
            i = R.id.ipText;
            TextView ipText = (TextView) i6.a_2.k(root, R.id.ipText);
            if (ipText == null) {
                break lookup;
            }
            i = R.id.linearLayout2;
            LinearLayout linearLayout2 = (LinearLayout) i6.a_2.k(root, R.id.linearLayout2);
            if (linearLayout2 == null) {
                break lookup;
            }
            i = R.id.linearLayout3;
            LinearLayout linearLayout3 = (LinearLayout) i6.a_2.k(root, R.id.linearLayout3);
            if (linearLayout3 == null) {
                break lookup;
            }
            i = R.id.native_ad_placeholder;
            TemplateView nativeAdPlaceholder = (TemplateView) i6.a_2.k(root, R.id.native_ad_placeholder);
            if (nativeAdPlaceholder == null) {
                break lookup;
            }
            // The inflated root itself is cast, so the layout's top element must be a
            // ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            binding = new b3.t_2(rootLayout, closeButton, closeButtonProgress, countryText, divider3, divider4,
                    elapsedTime, elapsedTimeTitle, frameLayout, guideline2, ipText, linearLayout2, linearLayout3,
                    nativeAdPlaceholder, 3);
            fragmentManager = O().m();
            // Read once to pick the panel; a null config falls through to the speed panel.
            ServerConfig serverConfig = vpnManager.getLatestConfig();
            int i2 = R.id.divider2;
            // Leaving this labelled block by break means a panel was fully bound; reaching either
            // throw means one of its child views was missing, with i2 holding that view's ID.
            detailView:
            {
                // Custom V2Ray servers show a ping view instead of the speed view
                if (serverConfig != null) {
                    ServerType type = serverConfig.getType();
                    if (type == ServerType.V2RayCustom
                            || type == ServerType.V2RayCustomTemplate
                            || type == ServerType.V2RayCustomAdServer
                            || type == ServerType.V2RayCustomTemplateAdServer) {
                        // Both panels are inflated into the same frame held in binding.j and added
                        // to it before their children are looked up.
                        ViewGroup container2 = (FrameLayout) binding.j;
                        View pingRoot = inflater.inflate(R.layout.fragment_detail_ping_view, container2, false);
                        container2.addView(pingRoot);
                        View divider2 = i6.a_2.k(pingRoot, R.id.divider2);
                        if (divider2 != null) {
                            i2 = R.id.pingButton;
                            Button pingButton = (Button) i6.a_2.k(pingRoot, R.id.pingButton);
                            if (pingButton != null) {
                                i2 = R.id.ping_time;
                                TextView pingTime = (TextView) i6.a_2.k(pingRoot, R.id.ping_time);
                                if (pingTime != null) {
                                    this.pingBinding = new s2.h_2((LinearLayout) pingRoot, divider2, pingButton, pingTime);
                                    break detailView;
                                }
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(pingRoot.getResources().getResourceName(i2)));
                    }
                }
                ViewGroup container3 = (FrameLayout) binding.j;
                View speedRoot = inflater.inflate(R.layout.fragment_detail_speed_view, container3, false);
                container3.addView(speedRoot);
                i2 = R.id.detailDownSpeed;
                TextView detailDownSpeed = (TextView) i6.a_2.k(speedRoot, R.id.detailDownSpeed);
                if (detailDownSpeed != null) {
                    i2 = R.id.detailUpSpeed;
                    TextView detailUpSpeed = (TextView) i6.a_2.k(speedRoot, R.id.detailUpSpeed);
                    if (detailUpSpeed != null) {
                        i2 = R.id.divider2;
                        View divider22 = i6.a_2.k(speedRoot, R.id.divider2);
                        if (divider22 != null) {
                            i2 = R.id.downImage;
                            ImageView downImage = (ImageView) i6.a_2.k(speedRoot, R.id.downImage);
                            if (downImage != null) {
                                i2 = R.id.upImage;
                                ImageView upImage = (ImageView) i6.a_2.k(speedRoot, R.id.upImage);
                                if (upImage != null) {
                                    this.speedBinding = new h9.b_2((LinearLayout) speedRoot, detailDownSpeed, detailUpSpeed, divider22, downImage, upImage);
                                    break detailView;
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(speedRoot.getResources().getResourceName(i2)));
            }
            // The load runs while holding the loader's monitor, the same lock taken in I.
            NativeAdLoader adLoader = this.nativeAdLoader;
            NativeAdSlot slot = NativeAdSlot.DETAIL_NATIVE;
            NativeAdLoadedCallback callback = new NativeAdLoadedCallback(0, this);
            synchronized (adLoader) {
                adLoader.load(slot, callback, new AdLoadCallback(2, adLoader));
            }
            ((ImageButton) this.binding.c).setOnClickListener(new ButtonClickListener(this, 1));
            // With the after-connect placement active, the close button is hidden and the progress
            // bar is shown in its place. A task is then posted on the main thread after
            // AppConfig.DetailCloseVisibilityDelayMillis.
            if (AdPolicy.shouldShow(AdPlacement.AFTER_CONNECT, this.preferences)) {
                setCloseButtonVisible(false);
                new Handler(Looper.getMainLooper()).postDelayed(new c.d_2(21, this), AppConfig.DetailCloseVisibilityDelayMillis);
            } else {
                setCloseButtonVisible(true);
            }
            // Only the ping panel has a ping button, so the listener is attached only when that
            // panel was bound.
            s2.h_2 currentPingBinding = this.pingBinding;
            if (currentPingBinding != null) {
                ((Button) currentPingBinding.v).setOnClickListener(new ButtonClickListener(this, 0));
            }
            // Any failure while filling IP, country name or timer is caught, so A still returns
            // the root view.
            try {
                ServerConfig serverDescription = vpnManager.getLatestConfig();
                refreshIp();
                if (serverDescription != null) {
                    ((TextView) this.binding.e).setText(serverDescription.getDisplayName());
                }
                startTimer();
            } catch (Exception e2) {
                y8.c_2.a().b(e2);
            }
            return rootLayout;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final LayoutInflater E(Bundle bundle) {
        // Wraps the superclass inflater with this fragment so inflated views get the wrapped
        // context.
        return LayoutInflater.from(new rc.l_2(super.E(bundle), this));
    }

    /**
     * Resets the panels and restarts the timer. The speed strings contain no "-", so split yields
     * one part, downParts[1] throws, and the catch shows "0 B/s↓" and "0 B/s↑" raw after reporting
     * the exception.
     */
    @Override
    public final void G() {
        setSpeedText("", "0 B/s\u2193", "0 B/s\u2191");
        setPingText(s(R.string.calculating));
        requestPing();
        startTimer();
        this.V = true;
    }

    @Override
    public final void z(Bundle bundle) {
        super.z(bundle);
        this.rateUsDialog = new RateDialogFragment();
    }

    @Override
    public final void I() {
        // Paired with removeListener in J.
        this.vpnManager.addListener(this.vpnListener);
        NativeAdLoader adLoader = this.nativeAdLoader;
        NativeAdSlot slot = NativeAdSlot.DETAIL_NATIVE;
        synchronized (adLoader) {
            // Unlike the load in A, this reload passes no loaded callback.
            adLoader.load(slot, null, new AdLoadCallback(2, adLoader));
        }
        // When UseRateUsApiAsBackup is on and RUDSA is set, the review flow runs at most once per
        // whole day since RULAD. For example, 30 hours since RULAD converts to 1 day and is
        // eligible, while 23 hours converts to 0 and is skipped.
        boolean shouldShowRateDialog = false;
        if (AppConfig.UseRateUsApiAsBackup && this.preferences.getBoolean("RUDSA", false)) {
            Date lastDate = this.preferences.getDate("RULAD");
            // With no RULAD date stored, the day test is skipped and eligibility rests on
            // shouldShowRateUs alone.
            if (lastDate != null) {
                if (TimeUnit.DAYS.convert(new Date().getTime() - lastDate.getTime(), TimeUnit.MILLISECONDS) >= 1) {
                    shouldShowRateDialog = shouldShowRateUs();
                }
            } else {
                shouldShowRateDialog = shouldShowRateUs();
            }
        }
        if (shouldShowRateDialog) {
            try {
                // The review flow starts only while j returns a host that is not destroyed; its
                // application context is preferred, with the host itself as fallback.
                if (j() != null && !j().isDestroyed()) {
                    Context context = j();
                    Context applicationContext = context.getApplicationContext();
                    o3_2 reviewManager = new o3_2(new e8.d_2(applicationContext != null ? applicationContext : context));
                    reviewManager.p().a(new s1.a_2(this, 19, reviewManager));
                }
            } catch (Exception e2) {
                y8.c_2.a().b(e2);
            }
        } else if (!this.preferences.getBoolean("RUDSA", false) ? shouldShowRateUs() : false) {
            RateDialogFragment rateDialogFragment = this.rateUsDialog;
            if (rateDialogFragment != null && !rateDialogFragment.t()) {
                this.rateUsDialog.Y(this.fragmentManager, "dialog_rate_us");
                // Logged only after the dialog has been handed to the fragment manager.
                this.analytics.logEvent("QVBQX1JBVEVfVVNfRElBTE9HX1NIT1dO");
            }
        }
        this.V = true;
    }

    @Override
    public final void J() {
        // Undoes I's registration; the stopped chronometer is restarted by G through startTimer.
        this.vpnManager.removeListener(this.vpnListener);
        ((Chronometer) this.binding.h).stop();
        this.V = true;
    }

    @Override
    public final void K() {
        // Runs on every call, whether or not an ad follows.
        jf.Checks.incrementCounter(this.preferences, "DFVC");
        AdPlacement adPlacement = AdPlacement.AFTER_CONNECT;
        if (AdPolicy.shouldShow(adPlacement, this.preferences)) {
            // The delay is the larger of the two settings, e.g. 1500 and 3000 give 3000, so the ad
            // never loads sooner than the close-button delay set up in A.
            this.adScheduler.loadAd(adPlacement, new CallbackAction(1, this), Math.max(AppConfig.DelayShortMs, AppConfig.DetailCloseVisibilityDelayMillis));
        }
    }

    /**
     * Each of download and upload is split on "-" and shown as the second part above the first:
     * "12-KB/s" becomes "KB/s\n12". Input without "-" is reported and shown raw. label is used
     * only as a null guard, and a null leaves both views unchanged.
     */
    public final void setSpeedText(String label, String download, String upload) {
        if (this.speedBinding == null) {
            return;
        }
        if (label == null) {
            return;
        }
        try {
            String[] downParts = download.split("-");
            String[] upParts = upload.split("-");
            ((TextView) this.speedBinding.b).setText(downParts[1] + "\n" + downParts[0]);
            ((TextView) this.speedBinding.c).setText(upParts[1] + "\n" + upParts[0]);
        } catch (Exception e2) {
            y8.c_2.a().b(e2);
            ((TextView) this.speedBinding.b).setText(download);
            ((TextView) this.speedBinding.c).setText(upload);
        }
    }

    /**
     * True only when the connect count is a positive multiple of
     * AppConfig.VpnConnectedTimesToShowRatingDialog, which must be non-zero. With a value of 5,
     * counts 5 and 10 return true; 0 and 7 return false. A true result also stamps RULAD with the
     * current time, so calling this counts as a showing.
     */
    public final boolean shouldShowRateUs() {
        int connectCount = this.preferences.getInt("VCTK", DEFAULT_CONNECT_COUNT);
        if (connectCount == 0 || connectCount % AppConfig.VpnConnectedTimesToShowRatingDialog != 0) {
            return false;
        }
        this.preferences.putDate("RULAD", new Date());
        return true;
    }

    /**
     * Does nothing without the ping panel; otherwise shows the calculating text and sends code 6
     * with an empty payload to the service through MessageUtil.
     */
    public final void requestPing() {
        if (this.pingBinding != null) {
            setPingText(s(R.string.calculating));
            MessageUtil.INSTANCE.sendMsg2Service(l().getApplicationContext(), 6, "");
        }
    }

    /**
     * The calculating string is shown from its resource; a numeric string is parsed, passed
     * through V2rayConnector.scaleDuration and shown as "N ms"; anything else, such as "abc",
     * fails parseInt and shows "-" plus a snackbar. A null ping or a missing ping panel leaves the
     * view unchanged.
     */
    public final void setPingText(String ping) {
        if (this.pingBinding == null) {
            return;
        }
        if (ping == null) {
            return;
        }
        if (ping.equals(s(R.string.calculating))) {
            ((TextView) this.pingBinding.w_2).setText(R.string.calculating);
            return;
        }
        try {
            ((TextView) this.pingBinding.w_2).setText(String.format("%d ms", Integer.valueOf(V2rayConnector.scaleDuration(Integer.parseInt(ping)))));
        } catch (Exception unused) {
            ((TextView) this.pingBinding.w_2).setText("-");
            try {
                // The snackbar is skipped while X or the ping panel is null, and any failure
                // building it is swallowed so "-" stays shown.
                if (this.X == null || this.pingBinding == null) {
                    return;
                }
                u7.l_2 snackbar = u7.l_2.f(Q(), R.string.v2ray_custom_notif_error);
                snackbar.g(new ButtonClickListener(this, 2));
                snackbar.h();
            } catch (Exception unused2) {
            }
        }
    }

    /**
     * The close button and progress bar always take opposite states, with GONE for the hidden one,
     * so exactly one is on screen.
     */
    public final void setCloseButtonVisible(boolean visible) {
        ((ImageButton) this.binding.c).setVisibility(visible ? View.VISIBLE : View.GONE);
        ((ProgressBar) this.binding.d).setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * A null connected time keeps the chronometer's earlier base, so it still starts but counts
     * from that base.
     */
    public final void startTimer() {
        Long connectedTime = this.vpnManager.getConnectedTime();
        if (connectedTime != null) {
            ((Chronometer) this.binding.h).setBase(connectedTime.longValue());
        }
        ((Chronometer) this.binding.h).start();
    }

    /**
     * Starts MainActivity with EXTRA_IIA from AppConfig.MainLaunchFlag and EXTRA_CHS false, then
     * finishes the activity returned by O.
     */
    public final void openMainActivity() {
        l1.x_2 activity = O();
        boolean launchFlag = AppConfig.MainLaunchFlag;
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("EXTRA_IIA", launchFlag);
        intent.putExtra("EXTRA_CHS", false);
        T(intent);
        O().finish();
    }

    /**
     * Puts "-" only into an empty IP view, so an earlier value stays visible while the lookup task
     * runs on executor with the manager's pendingAction.
     */
    public final void refreshIp() {
        if (((TextView) this.binding.l).getText() == null || ((TextView) this.binding.l).getText().toString().isEmpty()) {
            ((TextView) this.binding.l).setText("-");
        }
        String pendingAction = this.vpnManager.pendingAction;
        this.executor.execute(new TaskDispatcher(this, 15, pendingAction));
    }

    /**
     * The flag is set before any field is filled, so injection runs at most once; b must return a
     * component castable to DetailsFragmentInjector, and unlike ChooseServerFragment this class
     * keeps the analytics instance.
     */
    public final void injectDependencies() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ib.g_2 singletonComponent = ((ib.d_2) ((DetailsFragmentInjector) b())).a;
        this.vpnManager = (VpnConnectionManager) singletonComponent.vpnConnectionManagerProvider.get();
        this.adScheduler = (AdManager) singletonComponent.adManagerProvider.get();
        this.preferences = (ServerSelectionPrefs) singletonComponent.serverSelectionPrefsProvider.get();
        this.analytics = singletonComponent.analytics();
        this.nativeAdLoader = (NativeAdLoader) singletonComponent.adLoaderProvider.get();
        this.executor = (TaskExecutor) singletonComponent.taskExecutorProvider.get();
    }

    /**
     * Returns null only while neither the superclass context nor a wrapper exists; otherwise it
     * creates the wrapper on first need and keeps returning it.
     */
    @Override
    public final Context l() {
        if (super.l() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            this.contextWrapper = new rc.l_2(super.l(), this);
        }
        return this.contextWrapper;
    }

    /**
     * The activity check runs against any earlier wrapper before a new one could be created, so a
     * second attach with another activity throws.
     */
    @Override
    public final void x(Activity activity) {
        this.V = true;
        rc.l_2 wrapper = this.contextWrapper;
        jf.Checks.checkState(wrapper == null || rc.g_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            this.contextWrapper = new rc.l_2(super.l(), this);
        }
        injectDependencies();
    }

    /**
     * The superclass runs first so its context exists before being wrapped; injection follows and
     * is skipped on later calls.
     */
    @Override
    public final void y(Context context) {
        super.y(context);
        if (this.contextWrapper == null) {
            this.contextWrapper = new rc.l_2(super.l(), this);
        }
        injectDependencies();
    }

    /**
     * Double-checked creation on lock, then returns what the manager's b gives; injectDependencies
     * relies on this to reach the singleton component.
     */
    @Override
    public final Object b() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new rc.g_2(this);
                }
            }
        }
        return this.componentManager.b();
    }
}
