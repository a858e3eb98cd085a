/*
 * Drives the start-up screen. z queues three loading tasks, and A inflates and binds the views. K
 * colors the progress bar, stores a date under FODK when none exists, increments AOTK and, with a
 * network, calls startVpn. From there control moves through VPN consent, the notification
 * permission and connectServers, which starts the progress timer, runs the tasks and begins
 * rotating loading messages. A missing network or a denied permission instead shows an error
 * dialog and the retry layout. navigateToHome leaves for DetailActivity or MainActivity depending
 * on vpnManager.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.xp0;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnoza.sparkvpn.Controllers.DetailActivity;
import com.ixnoza.sparkvpn.Controllers.MainActivity;
import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.sparkvpn.Services.Repositories.DataRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import connectivity.ConnectionChecker;
import executors.TaskExecutor;
import picking.Picker;
import app.selection.SelectPolicy;
import remote.RemoteConfig;
import rotation.Selector;
import selection.GroupedSelector;
import selection.SimpleSelector;
import app.tasks.MultiTaskHandler;
import app.vpn.StatsTimer;
import app.vpn.VpnConnectionManager;

public class SplashFragment extends BaseInjectedFragment {
   /**
    * Integer division with a floor of 1. SplashTasksHandlerTimeoutInMillis 5000 gives 20, and
    * 200000 gives 0, raised to 1. It must be nonzero, or class initialization throws.
    */
   public static final int PROGRESS_STEP = Math.max(100000 / AppConfig.SplashTasksHandlerTimeoutInMillis, 1);
   /**
    * The fields from executor through vpnManager are never assigned in this class, yet z, K and
    * navigateToHome dereference them, so they must be set before those run.
    */
   public TaskExecutor executor;
   public DataRepository serverRepository;
   public ConnectionChecker connectionChecker;
   public ServerSelectionPrefs storage;
   public RemoteConfig remoteConfig;
   public VpnConnectionManager vpnManager;
   public MultiTaskHandler loadingTasks;
   public StatsTimer progressTimer;
   /**
    * Cap applied in updateProgress. It starts at PROGRESS_STEP, and connectServers replaces it
    * with 100 divided by the task count, giving 33 for the three tasks added in z.
    */
   public int progressMax = PROGRESS_STEP;
   public q.d_2 binding;
   /**
    * Source of the loading texts: connectServers resets it, and each SplashTextRunnable with
    * action 1 takes next(true).
    */
   public final Selector messageRotation;
   public final e.e_2 permissionRequester;

   public SplashFragment() {
      super(1);
      final f.c_2 contract = new f.c_2(0);
      pa.c0_2 onResultCallback = new pa.c0_2(25, this);
      l1.p_2 registryProvider = new l1.p_2(this);
      if (this.t > 1) {
         throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
      } else {
         AtomicReference launcherReference = new AtomicReference<>();
         l1.q_2 _mActivityResultRegistry_ = new l1.q_2(this, registryProvider, launcherReference, contract, onResultCallback);
         if (this.t >= 0) {
            _mActivityResultRegistry_.a();
         } else {
            this.k0.add(_mActivityResultRegistry_);
         }

         // Shares launcherReference with the registration above; checkNotificationPermission calls
         // a() on it with the notification permission.
         this.permissionRequester = new e.e_2(this, launcherReference, contract, 2);
         List loadingMessages = AppConfig.LoadingMessages;
         SelectPolicy smartSelectMode = AppConfig.AppLoadingMessageSelectPolicy;
         Picker serverSelectHandler;
         // Ordinals 1 and 3 pick c9.a0_2(23) and every other ordinal picks z7.r1_2(25), so
         // reordering SelectPolicy's constants changes the picker.
         switch (smartSelectMode.ordinal()) {
            case 1:
            case 3:
               serverSelectHandler = new c9.a0_2(23);
               break;
            default:
               serverSelectHandler = new z7.r1_2(25);
         }

         // Only FIRST_SELECT_GROUPED and RANDOM_GROUPED get a GroupedSelector, with
         // Integer.MAX_VALUE; every other policy, named or not, gets a SimpleSelector.
         this.messageRotation = smartSelectMode == SelectPolicy.FIRST_SELECT
            ? new SimpleSelector(loadingMessages, serverSelectHandler)
            : (
               smartSelectMode == SelectPolicy.RANDOM
                  ? new SimpleSelector(loadingMessages, serverSelectHandler)
                  : (
                     smartSelectMode == SelectPolicy.FIRST_SELECT_GROUPED
                        ? new GroupedSelector(loadingMessages, serverSelectHandler, Integer.MAX_VALUE)
                        : (
                           smartSelectMode == SelectPolicy.RANDOM_GROUPED
                              ? new GroupedSelector(loadingMessages, serverSelectHandler, Integer.MAX_VALUE)
                              : new SimpleSelector(loadingMessages, serverSelectHandler)
                        )
                  )
            );
      }
   }

   @Override
   public final void z(Bundle savedInstanceState) {
      super.z(savedInstanceState);
      // connectServers reads the task count from loadingTasks.state, so adding or removing a task
      // here changes both the per-task step and the count given to runCommand.
      this.loadingTasks = new MultiTaskHandler(this.executor);
      this.loadingTasks.addTask(this.serverRepository, 0L);
      this.loadingTasks.addTask(this.connectionChecker, 0L);
      this.loadingTasks.addTask(this.remoteConfig, 0L);
   }

   @Override
   public final View A(LayoutInflater inflater, ViewGroup container) {
      View view = inflater.inflate(com.ixnoza.sparkvpn.R.layout.fragment_splash, container, false);
      // As each lookup succeeds, missingId moves to the next id, so the throw below names the
      // first of the four views that is absent.
      int missingId = com.ixnoza.sparkvpn.R.id.loadingText;
      TextView loadingText = (TextView) i6.a_2.k(view, com.ixnoza.sparkvpn.R.id.loadingText);
      if (loadingText != null) {
         missingId = com.ixnoza.sparkvpn.R.id.progressBar;
         LinearProgressIndicator progressBar = (LinearProgressIndicator) i6.a_2.k(view,
            com.ixnoza.sparkvpn.R.id.progressBar);
         if (progressBar != null) {
            missingId = com.ixnoza.sparkvpn.R.id.progressText;
            TextView progressText = (TextView) i6.a_2.k(view, com.ixnoza.sparkvpn.R.id.progressText);
            if (progressText != null) {
               missingId = com.ixnoza.sparkvpn.R.id.retryButton;
               Button retryButton = (Button) i6.a_2.k(view, com.ixnoza.sparkvpn.R.id.retryButton);
               if (retryButton != null) {
                  this.binding = new q.d_2((ConstraintLayout) view, loadingText, progressBar, progressText, retryButton);
                  return (ConstraintLayout) this.binding.a;
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void K() {
      ((Button) this.binding.e).setOnClickListener(new com.google.android.material.datepicker.l_2(4, this));
      ((LinearProgressIndicator) this.binding.c).setIndicatorColor(this.p().getColor(com.ixnoza.sparkvpn.R.color.appLogoPrimaryColor));
      ((LinearProgressIndicator) this.binding.c)
         .setTrackColor(this.p().getColor(com.ixnoza.sparkvpn.R.color.appLogoSecondaryColor));
      prefs.PreferenceStore memoryPreferences = this.storage;
      // FODK keeps its first stored date because it is written only when absent, while AOTK is
      // incremented on every call to K.
      if (memoryPreferences.getDate("FODK") == null) {
         memoryPreferences.putDate("FODK", new Date());
      }

      jf.Checks.incrementCounter(this.storage, "AOTK");

      if (app.common.SharedRandom.isNetworkAvailable(this.O())) {
         this.startVpn();
      } else {
         this.showErrorDialog(com.ixnoza.sparkvpn.R.string.network_issue);
         this.showRetry(true);
      }
   }

   /**
    * synchronized on the fragment, so overlapping calls run one after another. Without
    * AppConfig.RequestVpnPermission, or when VpnService.prepare returns null, it goes straight to
    * the notification check. Otherwise it launches the returned consent intent with request code
    * 1, and w resumes the flow.
    */
   public final synchronized void startVpn() {
      if (app.common.SharedRandom.isNetworkAvailable(this.P())) {
         if (!AppConfig.RequestVpnPermission) {
            this.checkNotificationPermission();
            return;
         }

         Intent vpnBindIntent = VpnService.prepare(this.P());
         if (vpnBindIntent != null) {
            TextView loadingTextView = (TextView) this.binding.b;
            loadingTextView.setText(com.ixnoza.sparkvpn.R.string.waiting_for_vpn_permission);
            this.startActivityForResult(vpnBindIntent, 1);
         } else {
            this.checkNotificationPermission();
         }
      } else {
         this.showErrorDialog(com.ixnoza.sparkvpn.R.string.network_issue);
         this.showRetry(true);
      }
   }

   /**
    * Incremental calls add newProgress to the bar's value and return early when that does not
    * raise it, as with a zero or negative step. Absolute calls are never skipped, so 0 resets the
    * bar. With progressMax 33: bar 10 and step 20 give 30; bar 30 and step 20 give 50, cut to 33.
    */
   public final void updateProgress(int newProgress, boolean isIncremental) {
      LinearProgressIndicator progressIndicator = (LinearProgressIndicator) this.binding.c;
      int actualProgress = progressIndicator.getProgress();
      if (isIncremental) {
         newProgress += actualProgress;
      }

      if (isIncremental && actualProgress >= newProgress) {
         return;
      }

      // Never go past the current step limit or 100%.
      newProgress = Math.min(newProgress, this.progressMax);
      newProgress = Math.min(newProgress, 100);
      // When j() is null the update is dropped rather than posted.
      if (this.j() != null) {
         this.O().runOnUiThread(new h0.m_2(this, newProgress, 2));
      }
   }

   public final void showErrorDialog(int messageStringResId) {
      try {
         // Only an IllegalStateException falls back to a short toast of the same message; a
         // failing toast is reported and swallowed, and any other exception propagates.
         u7.l_2 errorDialog = u7.l_2.f(this.Q(), messageStringResId);
         errorDialog.g(new com.google.android.material.datepicker.l_2(4, this));
         errorDialog.h();
      } catch (IllegalStateException e) {
         y8.c_2.a().b(e);

         try {
            Toast.makeText(this.P(), messageStringResId, Toast.LENGTH_SHORT).show();
         } catch (Exception toastError) {
            y8.c_2.a().b(toastError);
         }
      }
   }

   public final void showRetry(boolean visible) {
      // Views change only on the main thread. From another thread with an activity, the call is
      // re-posted there with the same visible.
      if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
         if (visible) {
            ((LinearProgressIndicator) this.binding.c).setVisibility(View.GONE);
            ((TextView) this.binding.b).setVisibility(View.GONE);
            ((TextView) this.binding.d).setVisibility(View.GONE);
            // An absolute 0, so the early return in updateProgress cannot skip it.
            this.updateProgress(0, false);
            ((Button) this.binding.e).setVisibility(View.VISIBLE);
         } else {
            ((TextView) this.binding.b).setText(com.ixnoza.sparkvpn.R.string.splash_initial_loading_text);
            ((LinearProgressIndicator) this.binding.c).setVisibility(View.VISIBLE);
            ((TextView) this.binding.d).setVisibility(View.VISIBLE);
            // A retry starts from an empty bar, and its timer replaces the one of the run before.
            if (this.progressTimer != null) {
               this.progressTimer.cancel();
            }
            this.updateProgress(0, false);
            this.progressTimer = new StatsTimer(this, AppConfig.SplashTasksHandlerTimeoutInMillis, 2);
            this.progressTimer.start();
            ((TextView) this.binding.b).setVisibility(View.VISIBLE);
            ((Button) this.binding.e).setVisibility(View.GONE);
         }
      } else if (this.j() != null) {
         this.O().runOnUiThread(() -> this.showRetry(visible));
      } else if (this.l() != null) {
         // With only a context, the toast is shown from the main looper, so this thread goes on.
         try {
            final android.content.Context context = this.l();
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, com.ixnoza.sparkvpn.R.string.something_went_wrong, Toast.LENGTH_SHORT).show());
         } catch (Exception e) {
            y8.c_2.a().b(e);
         }
      } else {
         // With neither j() nor a context nothing is shown; only a RuntimeException is reported.
         y8.c_2.a()
            .b(
               new RuntimeException(
                  "Custom Error: Could not run toggleRetryAndLoadingLayout functionality correctly"
               )
            );
      }
   }

   public final void checkNotificationPermission() {
      try {
         // The request is made only when l() is non-null, the f0.e_2.a check returns nonzero and
         // SDK_INT is 33 or more. Every other case, including any exception, goes straight to
         // connectServers.
         if (this.l() != null
            && f0.e_2.a(this.l(), "android.permission.POST_NOTIFICATIONS") != 0
            && Build.VERSION.SDK_INT >= 33) {
            this.permissionRequester.a("android.permission.POST_NOTIFICATIONS");
         } else {
            this.connectServers();
         }
      } catch (Exception e) {
         y8.c_2.a().b(e);
         this.connectServers();
      }
   }

   public final void connectServers() {
      // showRetry(false) starts the progress timer.
      this.showRetry(false);

      // With three tasks, step and progressMax both become 100/3 = 33. An empty list divides by
      // zero, and the ArithmeticException lands in the catch below.
      try {
         // Each loading task advances the progress by an equal share.
         int step = this.progressMax = 100 / ((ArrayList) this.loadingTasks.state).size();
         this.loadingTasks
            .runCommand(
               new xp0(this, step, 20),
               AppConfig.SplashTasksHandlerTimeoutInMillis,
               ((ArrayList) this.loadingTasks.state).size(),
               1
            );
      } catch (RuntimeException e) {
         // Even when the tasks cannot start, the text rotation below still starts.
         this.updateProgress(0, false);
         y8.c_2.a().b(e);
      }

      // reset() is called on every run of connectServers before the first message change is
      // posted.
      this.messageRotation.reset();
      (new Handler(Looper.getMainLooper())).postDelayed(new SplashTextRunnable(this, 1), AppConfig.WaitMillisForChangeLoadingMessage);
   }

   /**
    * Static helper. With j() present it increments MASFS, opens DetailActivity when
    * vpnManager.isActiveFor(1) holds and MainActivity otherwise, then finishes O(). Without j(),
    * it shows the retry layout and an error dialog.
    */
   public static void navigateToHome(SplashFragment fragment) {
      if (fragment.j() != null) {
         jf.Checks.incrementCounter(fragment.storage, "MASFS");
         Intent homeIntent;
         if (fragment.vpnManager.isActiveFor(1)) {
            homeIntent = new Intent(fragment.O(), DetailActivity.class);
         } else {
            homeIntent = new Intent(fragment.O(), MainActivity.class);
         }

         fragment.T(homeIntent);
         fragment.O().finish();
      } else {
         fragment.showRetry(true);
         fragment.showErrorDialog(com.ixnoza.sparkvpn.R.string.something_went_wrong);
      }
   }

   @Override
   public final void w(int requestCode, int resultCode, Intent data) {
      super.w(requestCode, resultCode, data);
      // Any result other than RESULT_OK, for any request code, counts as a denied
      // permission. OK results for other codes are ignored.
      if (resultCode == Activity.RESULT_OK) {
         // An OK consent result restores the loading text and moves to the notification check, the
         // same next step as when no consent is needed.
         if (requestCode == 1) {
            TextView loadingTextView = (TextView) this.binding.b;
            loadingTextView.setText(com.ixnoza.sparkvpn.R.string.splash_initial_loading_text);
            this.checkNotificationPermission();
         }
      } else {
         this.showErrorDialog(com.ixnoza.sparkvpn.R.string.permission_denied);
         this.showRetry(true);
      }
   }
}
