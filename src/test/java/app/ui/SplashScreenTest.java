/*
 * Tests the splash screen against a local server built with LocalRun, which answers /servers and
 * /generate_204. TestUrl is pointed at that server, and the test and fetch-timeout settings are
 * restored in close. Tests cover the successful launch into MainActivity, a failed fetch that
 * shows retry, and a single progress timer that stops once the splash finishes. They also check
 * that showRetry keeps the last call's choice when called from another thread and returns once the
 * screen has closed.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnoza.sparkvpn.Controllers.MainActivity;
import com.ixnoza.sparkvpn.Controllers.SplashActivity;
import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.sparkvpn.LocalRun;
import com.ixnoza.sparkvpn.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
  /**
   * Captured when the instance is built, so close restores the values that were in force before
   * serve changed them.
   */
  private final String testUrl = AppConfig.TestUrl;
  private final int fetchTimeout = AppConfig.DataHandlerTimeoutInMillis;
  private LocalRun run;
  private ib.g_2 component;

  @Before public void serve() throws Exception {
    run = new LocalRun("/servers", "/servers").answer("/generate_204", 204, "");
    // TestUrl points at the local 204 answer, so the network check never leaves the machine.
    AppConfig.TestUrl = run.base + "/generate_204";
    // POST_NOTIFICATIONS is granted before the splash is built.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    component = (ib.g_2) ((tc.b_2) RuntimeEnvironment.getApplication()).b();
  }

  @After public void close() {
    run.close();
    AppConfig.TestUrl = testUrl;
    AppConfig.DataHandlerTimeoutInMillis = fetchTimeout;
  }

  private Intent mainScreenOpened(SplashActivity splash) throws InterruptedException {
    // peekNextStartedActivity does not consume the intent, so getNextStartedActivity can still
    // return it after the wait.
    LocalRun.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
    return shadowOf(splash).getNextStartedActivity();
  }

  @Test public void launchGoesToTheMainScreenWithTheServedServers() throws Exception {
    run.answer("/servers", 200, LocalRun.serverList("Germany", "France"));
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

    Intent next = mainScreenOpened(splash);
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());
    // Both served servers must be in the repository.
    assertEquals(2, component.dataRepositoryProvider.get().data.getServers().size());
    ServerSelectionPrefs prefs = component.serverSelectionPrefsProvider.get();
    assertNotNull(prefs.getDate("FODK"));
    // After the first launch FODK holds a date and AOTK reads 1; the 0 default would mean the
    // count was never written.
    assertEquals(1, prefs.getInt("AOTK", 0));
    // The intent from the splash opens the main screen, which must show the vpn-off text.
    MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    assertTrue(LocalRun.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.vpn_is_off)));
  }

  @Test public void aFailedFetchShowsRetryAndRetryLoadsAgain() throws Exception {
    run.answer("/servers", 503, "");
    // A 300 ms fetch timeout makes the 503 failure show retry quickly.
    AppConfig.DataHandlerTimeoutInMillis = 300;
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    View retry = splash.findViewById(R.id.retryButton);

    LocalRun.await(() -> retry.getVisibility() == View.VISIBLE);
    assertTrue(LocalRun.texts(splash.getWindow().getDecorView()).contains(splash.getString(R.string.something_went_wrong)));
    // While retry is visible, the progress bar is hidden.
    assertEquals(View.GONE, splash.findViewById(R.id.progressBar).getVisibility());

    // The timeout is restored before the retry, so the second fetch gets the normal time.
    AppConfig.DataHandlerTimeoutInMillis = fetchTimeout;
    run.answer("/servers", 200, LocalRun.serverList("Germany"));
    // Three seconds of looper time let anything the first run scheduled fire before retry is
    // clicked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    retry.performClick();
    assertEquals(View.GONE, retry.getVisibility());
    // The new run's bar starts empty, whatever the first run's timer did meanwhile.
    assertEquals(0, ((LinearProgressIndicator) splash.findViewById(R.id.progressBar)).getProgress());
    assertEquals(MainActivity.class.getName(), mainScreenOpened(splash).getComponent().getClassName());
  }

  @Test public void oneProgressTimerAdvancesTheBarUntilTheSplashIsFinishing() throws Exception {
    // The servers and the network check answer late, so after the remote config's step only the
    // timer moves the bar.
    run.answer("/servers", 200, LocalRun.serverList("Germany"), 5000).answer("/generate_204", 204, "", 5000);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    LinearProgressIndicator bar = splash.findViewById(R.id.progressBar);
    // 100 / 3 is integer division, so the wait ends once progress passes 33.
    LocalRun.await(() -> bar.getProgress() > 100 / 3, Duration.ofSeconds(1));
    int before = bar.getProgress();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    // With one timer, 2 seconds add 2 steps: for example, 40 becomes 40 + 2 * PROGRESS_STEP. A
    // second timer would have doubled the gain.
    assertEquals(before + 2 * SplashFragment.PROGRESS_STEP, bar.getProgress());

    splash.finish();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    // After finish, three more seconds leave the bar where it was, so the timer stopped.
    assertEquals(before + 2 * SplashFragment.PROGRESS_STEP, bar.getProgress());
  }

  @Test public void showRetryFromAnotherThreadKeepsItsChoiceAndReturnsOnceTheScreenClosed() throws Exception {
    run.answer("/servers", 200, LocalRun.serverList("Germany"));
    org.robolectric.android.controller.ActivityController<SplashActivity> screen =
        Robolectric.buildActivity(SplashActivity.class).setup();
    SplashFragment splash = (SplashFragment) screen.get().m().findFragmentById(R.id.fragment_container);
    // With the screen open, the call is re-posted to the main thread as it was made.
    splash.showRetry(true);
    // The call from another thread comes after the main-thread call, and its false is the choice
    // that must be kept.
    Thread loading = new Thread(() -> splash.showRetry(false));
    loading.start();
    loading.join();
    shadowOf(Looper.getMainLooper()).idle();
    // Once the posted calls have run, retry is hidden, so the later call won.
    assertEquals(View.GONE, screen.get().findViewById(R.id.retryButton).getVisibility());
    screen.pause().stop().destroy();

    Thread worker = new Thread(() -> splash.showRetry(false));
    worker.start();
    // join with 2000 ms followed by isAlive shows the call returns even though the screen was
    // destroyed.
    worker.join(2000);
    assertFalse(worker.isAlive());
    shadowOf(Looper.getMainLooper()).idle();
    // After the screen closed, the something-went-wrong text is shown as a toast.
    assertEquals(splash.getString(R.string.something_went_wrong), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
  }
}
