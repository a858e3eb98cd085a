/*
 * Tests the main screen against one V2Ray server whose link points at a loopback ServerSocket.
 * servedList resets the connector singleton, loads a served config into the repository, builds the
 * provider chain and starts the statistics service. Only after that can tests open MainActivity,
 * connect, or call the manager directly. Time moves through idle, which advances the main looper
 * in 50 ms steps. Tests check the connect and consent flow, the disconnect confirmation, the
 * loading dialog, ad preloading, the update dialog, the banner, the shared manager and sharing.
 * Tests that change static AppConfig fields put them back in finally blocks.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.StandInAdNetwork;
import com.ixnoza.sparkvpn.Controllers.DetailActivity;
import com.ixnoza.sparkvpn.LocalRun;
import com.ixnoza.sparkvpn.Controllers.MainActivity;
import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.R;
import com.ixnoza.sparkvpn.Services.CoreServices.VpnStatisticsService;
import com.ixnoza.sparkvpn.Services.Repositories.DataRepository;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVpnService;

import app.common.ConnectionStatus;
import app.config.ServerConfig;
import app.vpn.V2rayConnector;
import app.vpn.VpnConnectionManager;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
  private final ib.g_2 component = (ib.g_2) ((tc.b_2) RuntimeEnvironment.getApplication()).b();
  private final VpnConnectionManager vpn = component.vpnConnectionManagerProvider.get();
  private ServerConfig server;
  private ServerSocket v2rayServer;

  /** The splash has fetched one V2Ray server, and the system runs the statistics service. */
  @Before public void servedList() throws Exception {
    // The connector is a static singleton, so each test starts without the previous test's engine.
    V2rayConnector.instance = null;
    // The socket only needs to listen; its port goes into the served vless link.
    v2rayServer = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    DataRepository repository = component.dataRepositoryProvider.get();
    // encryptedLinks holds each server as a JSON string inside the outer JSON, hence the doubly
    // escaped quotes. The link carries type=tcp and the fragment DE.
    repository.data = DataRepository.loadConfig(RuntimeEnvironment.getApplication(),
        "{\"version\":\"1\",\"encryptedLinks\":[\"{\\\"type\\\":\\\"V2Ray\\\",\\\"country\\\":\\\"Germany\\\","
            + "\\\"countryCode\\\":\\\"de\\\",\\\"configuration\\\":\\\"vless://id@127.0.0.1:" + v2rayServer.getLocalPort() + "?type=tcp#DE\\\"}\"]}");
    repository.buildProviderChain();
    // The object is kept as it is so later tests can check identity with assertSame, not equality.
    server = repository.data.getServers().get(0);
    // startCommand(0, 1) gives the service a running start before any connect.
    Robolectric.buildService(VpnStatisticsService.class).create().startCommand(0, 1);
  }

  @After public void closeServer() throws Exception {
    v2rayServer.close();
  }

  private Activity open() {
    // One simulated second of idling follows setup, so posted startup work has run.
    Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle(1);
    return activity;
  }

  private static void idle(int seconds) {
    // seconds * 20 steps of 50 ms equal that many seconds of looper time; for example, idle(5)
    // makes 100 steps. A 1 ms SystemClock.sleep is taken between steps.
    for (int i = 0; i < seconds * 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      SystemClock.sleep(1);
    }
  }

  private static boolean shows(View view, String text) {
    return LocalRun.texts(view).contains(text);
  }

  /** Taps connect and answers the VPN consent screen. */
  private Activity connect(int consent) {
    Activity activity = open();
    activity.findViewById(R.id.connect_button).performClick();
    // The connect tap starts the system VPN consent screen for a result, and the test takes that
    // intent.
    Intent consentScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
    // A null prepare result makes later VpnService.prepare calls report that consent is already
    // held.
    ShadowVpnService.setPrepareResult(null);
    // The given result code is delivered to the activity as the consent screen's answer.
    shadowOf(activity).receiveResult(consentScreen, consent, null);
    idle(1);
    return activity;
  }

  @Test public void connectStartsTheServerAndConnectedOpensTheDetails() throws Exception {
    Activity activity = connect(Activity.RESULT_OK);
    // Polls every 50 ms until the manager reports CONNECTED.
    LocalRun.await(() -> vpn.getStatus() == ConnectionStatus.CONNECTED, Duration.ofMillis(50));
    // assertSame checks that the manager uses the very ServerConfig object stored by the
    // repository.
    assertSame(server, vpn.getLatestConfig());
    assertEquals(ConnectionStatus.CONNECTED, vpn.getStatus());
    // Reaching CONNECTED starts DetailActivity and finishes the main screen.
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  @Test public void refusedPermissionShowsPermissionDenied() {
    Activity activity = connect(Activity.RESULT_CANCELED);
    assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.permission_denied)));
    // A refused consent leaves no latest config in the manager.
    assertNull(vpn.getLatestConfig());
  }

  @Test public void disconnectAsksFirstAndOnlyYesStops() throws Exception {
    // The test connects through the manager directly, so the screen opens already connected.
    vpn.connect(server);
    LocalRun.await(() -> vpn.isActiveFor(1), Duration.ofMillis(50));
    Activity activity = open();
    activity.findViewById(R.id.connect_button).performClick();
    idle(1);
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertTrue(shows(dialog.getWindow().getDecorView(), activity.getString(R.string.disconnect_confirm_message)));
    // The negative button dismisses the dialog and leaves the connection up.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle(1);
    assertEquals(ConnectionStatus.CONNECTED, vpn.getStatus());

    activity.findViewById(R.id.connect_button).performClick();
    idle(1);
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Five simulated seconds give the disconnect time to reach DISCONNECTED.
    idle(5);
    assertEquals(ConnectionStatus.DISCONNECTED, vpn.getStatus());
  }

  private static MainFragment fragment(Activity activity) {
    // The MainFragment is looked up by the fragment_container id.
    return (MainFragment) ((l1.x_2) activity).m().findFragmentById(R.id.fragment_container);
  }

  @Test public void aProbeAnswerWithNoV2RayServerStoredStillLetsTheLoadingDialogGo() {
    MainFragment main = fragment(open());
    // The repository data is replaced after the screen opened, using
    // LocalRun.serverList("Germany").
    component.dataRepositoryProvider.get().data = DataRepository.loadConfig(
        RuntimeEnvironment.getApplication(), LocalRun.serverList("Germany"));
    main.loadingDialog.Y(main.fragmentManager, "dialog_loading");
    idle(1);
    android.os.Bundle answer = new android.os.Bundle();
    // The "content" extra nests two Pairs: the server's uuid, then a Pair of "guid" and 80L. The
    // event is sent with id 1.
    answer.putSerializable("content", new app.tuple.Pair<>(server.uuid, new app.tuple.Pair<>("guid", 80L)));
    vpn.notifyListeners(new app.event.VpnEvent(1, answer));
    idle(1);
    // Even with this answer the loading dialog must close.
    assertFalse(main.loadingDialog.isShowing());
  }

  @Test public void theLoadingDialogClosesOnceOnItsTimeoutAlsoAfterAPause() {
    org.robolectric.android.controller.ActivityController<MainActivity> screen =
        Robolectric.buildActivity(MainActivity.class).setup();
    idle(1);
    MainFragment main = fragment(screen.get());
    // A one-element array lets the lambda count calls, since a captured local must be effectively
    // final.
    int[] ready = {0};
    main.loadingDialog.onReady = () -> ready[0]++;
    main.loadingDialog.Y(main.fragmentManager, "dialog_loading");
    idle(1);
    main.loadingDialog.startTimeout();
    // A pause and resume between starting the timeout and its expiry must not add a second close
    // or remove the first.
    screen.pause().resume();
    // 16 seconds of looper time let the timeout run out; onReady must then have fired exactly
    // once.
    idle(16);
    assertFalse(main.loadingDialog.isShowing());
    assertEquals(1, ready[0]);
  }

  @Test public void whileConnectedTheServerListPreloadsTheDisconnectAd() throws Exception {
    vpn.connect(server);
    LocalRun.await(() -> vpn.isActiveFor(1), Duration.ofMillis(50));
    // incrementCounter is called with DBCN on the selection prefs before the server list is
    // opened.
    jf.Checks.incrementCounter(component.serverSelectionPrefsProvider.get(), "DBCN");
    Robolectric.buildActivity(com.ixnoza.sparkvpn.Controllers.ChooseActivity.class).setup();
    idle(1);
    // Opening ChooseActivity while connected must leave a DISCONNECT ad ready.
    assertTrue(component.adManagerProvider.get().isAdAvailable(adapi.AdPlacement.DISCONNECT));
  }

  @Test public void updateDialogOnlyForANewerVersion() {
    String latest = AppConfig.AppLatestVersion;
    try {
      // The test expects no dialog for "5.0.0" and an update dialog for "5.0.1".
      AppConfig.AppLatestVersion = "5.0.0";
      open();
      assertNull(ShadowAlertDialog.getLatestDialog());

      AppConfig.AppLatestVersion = "5.0.1";
      Activity activity = open();
      AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
      assertTrue(dialog.isShowing());
      assertTrue(shows(dialog.getWindow().getDecorView(), activity.getString(R.string.update_dialog_text)));
    } finally {
      // AppConfig fields are static, so the finally block restores the value even when an
      // assertion fails.
      AppConfig.AppLatestVersion = latest;
    }
  }

  @Test public void aFailedNativeAdLeavesOneBanner() {
    try {
      AppConfig.EnableFeatureS = true;
      AppConfig.NativeAdConfigDefault.mainNativeAd.enable = true;
      // The next load fails once, and the banner container must still hold exactly one child.
      StandInAdNetwork.failNextLoads(1);
      ViewGroup banner = open().findViewById(R.id.bannerAdView);
      assertEquals(1, banner.getChildCount());
    } finally {
      AppConfig.EnableFeatureS = false;
      AppConfig.NativeAdConfigDefault.mainNativeAd.enable = false;
      StandInAdNetwork.reset();
    }
  }

  @Test public void screensShareOneVpnConnectionManager() {
    l1.x_2 main = (l1.x_2) open();
    l1.x_2 details = Robolectric.buildActivity(DetailActivity.class).setup().get();
    // Both screens' fragments must hold the same instance the component provides.
    assertSame(vpn, ((MainFragment) main.m().findFragmentById(R.id.fragment_container)).vpnManager);
    assertSame(vpn, ((DetailsFragment) details.m().findFragmentById(R.id.fragment_container)).vpnManager);
  }

  @Test public void shareSendsThePlayLink() {
    IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
    ResolveInfo messenger = new ResolveInfo();
    messenger.activityInfo = new android.content.pm.ActivityInfo();
    messenger.activityInfo.packageName = "messenger";
    messenger.activityInfo.name = "Send";
    // Registering an activity for text/plain ACTION_SEND gives the share dialog an item at
    // position 0.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), messenger);
    Activity activity = open();
    activity.findViewById(R.id.shareButton).performClick();
    idle(1);
    shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
    Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // The started activity is a chooser that wraps the send intent in EXTRA_INTENT; its text must
    // end with the Play link.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
        .endsWith("https://play.google.com/store/apps/details?id=com.ixnoza.sparkvpn"));
  }
}
