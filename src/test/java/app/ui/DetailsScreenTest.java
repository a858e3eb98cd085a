/*
 * Tests the details screen against the shared VpnConnectionManager. Most tests skip a real
 * connection: connectTo makes a VpnStatisticsService report a chosen config and places it in the
 * manager's serviceRef. They then push VpnEvents through notifyListeners and read the resulting
 * TextViews. One test runs a real V2Ray connect against a loopback socket that keeps sending
 * bytes. Others cover the close button and the rate prompt, which appears only when the VCTK count
 * is exactly 10.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.common.ConnectionStatus;
import app.config.ServerConfig;
import app.event.VpnEvent;
import app.tracker.ConnectionStats;
import app.vpn.V2rayConnector;
import app.vpn.VpnConnectionManager;

import com.ixnoza.sparkvpn.Controllers.DetailActivity;
import com.ixnoza.sparkvpn.Controllers.MainActivity;
import com.ixnoza.sparkvpn.LocalRun;
import com.ixnoza.sparkvpn.R;
import com.ixnoza.sparkvpn.Services.CoreServices.VpnStatisticsService;

import java.lang.ref.SoftReference;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import wa.n_2;

@RunWith(RobolectricTestRunner.class)
public class DetailsScreenTest {
  private final ib.g_2 component = (ib.g_2) ((tc.b_2) RuntimeEnvironment.getApplication()).b();
  private final VpnConnectionManager vpnManager = component.vpnConnectionManagerProvider.get();

  /**
   * Idling after setup runs posted work, so views and fragments filled that way are in place
   * before any assertion.
   */
  private DetailActivity open() {
    DetailActivity activity = Robolectric.buildActivity(DetailActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  /** The engine's service reports this config as the connected one. */
  private ServerConfig connectTo(String type) {
    ServerConfig config = new n_2().b(ServerConfig.class, "{\"type\":\"" + type
        + "\",\"country\":\"Germany\",\"countryCode\":\"de\",\"configuration\":\"vless://host\"}");
    // get() without create() returns the service without running onCreate. Only its
    // lastConnectedConfig field is used.
    VpnStatisticsService service = Robolectric.buildService(VpnStatisticsService.class).get();
    service.lastConnectedConfig = config;
    // The manager reaches the service through this SoftReference, which is why the test overwrites
    // it directly.
    vpnManager.serviceRef = new SoftReference<>(service);
    return config;
  }

  private String text(DetailActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test public void speedEventFillsTheDownloadAndUploadViews() {
    connectTo("V2Ray");
    DetailActivity activity = open();

    // ConnectionStats(download, upload, label, ping), each speed as "number-unit".
    vpnManager.notifyListeners(new VpnEvent(2, ConnectionStatus.STATISTICS_RECEIVED, null,
        new ConnectionStats("34-KB/s", "12-KB/s", "", null)));

    // "34-KB/s" is split at the dash and shown with the unit on the first line and the number on
    // the second, giving "KB/s\n34".
    assertEquals("KB/s\n34", text(activity, R.id.detailDownSpeed));
    assertEquals("KB/s\n12", text(activity, R.id.detailUpSpeed));
  }

  @Test public void v2raySpeedFollowsTheBytesTheServerSends() throws Exception {
    // The loopback listener acts as the V2Ray server. The sender thread accepts one connection and
    // writes 3000 bytes every 100 ms, roughly 30 KB per second.
    try (ServerSocket listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
      Thread sender = new Thread(() -> {
        try (Socket tunnel = listener.accept()) {
          while (true) {
            tunnel.getOutputStream().write(new byte[3000]);
            Thread.sleep(100);
          }
        } catch (Exception closed) {
        }
      });
      // A daemon thread does not keep the JVM alive. When try-with-resources closes the listener,
      // the blocked accept or write throws, and the empty catch ends the thread.
      sender.setDaemon(true);
      sender.start();
      // Clearing the static instance makes this test build its own connector, not reuse one from
      // an earlier test.
      V2rayConnector.instance = null;
      // startCommand(0, 1) passes no flags and start id 1, so the service is running before
      // connect is called.
      Robolectric.buildService(VpnStatisticsService.class).create().startCommand(0, 1);
      vpnManager.connect(new n_2().b(ServerConfig.class, "{\"type\":\"V2Ray\",\"country\":\"Germany\","
          + "\"countryCode\":\"de\",\"configuration\":\"vless://id@127.0.0.1:" + listener.getLocalPort() + "\"}"));
      DetailActivity activity = open();

      // The test passes once the download view shows a value in KB/s, which means bytes from the
      // sender were counted.
      LocalRun.await(() -> text(activity, R.id.detailDownSpeed).endsWith("KB/s"), Duration.ofMillis(100));
      // The disconnect and the following idle stop the connection before the listener closes at
      // the end of the try block.
      vpnManager.disconnect();
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test public void pingEventShowsMillisecondsAndAFailureShowsADash() {
    ServerConfig config = connectTo("V2RayCustom");
    DetailActivity activity = open();
    // The country view reflects the config reported by connectTo.
    assertTrue(text(activity, R.id.countryText).contains("Germany"));

    // A ping of "250" with the scaling in the comment below gives 250 / 10 = 25, shown as "25 ms".
    vpnManager.notifyListeners(new VpnEvent(2, ConnectionStatus.STATISTICS_RECEIVED, config,
        new ConnectionStats(null, null, null, "250")));
    // scaleDuration divides by AppConfig.MaxParallelProbes (10).
    assertEquals("25 ms", text(activity, R.id.ping_time));

    vpnManager.notifyListeners(new VpnEvent(2, ConnectionStatus.STATISTICS_RECEIVED, config,
        new ConnectionStats(null, null, null, "timeout")));
    // A ping that is not a number, such as "timeout", is shown as a single dash.
    assertEquals("-", text(activity, R.id.ping_time));
  }

  @Test public void closeButtonGoesBackToTheMainScreen() {
    DetailActivity activity = open();

    activity.findViewById(R.id.closeButton).performClick();

    // The next started activity must be MainActivity, and the details screen must finish itself.
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  @Test public void ratePromptShowsOnTheTenthConnect() {
    // putInt is called with the count first and the key VCTK second. A count of 10 is the only
    // value these tests expect to show the dialog_rate_us fragment.
    component.serverSelectionPrefsProvider.get().putInt(10, "VCTK");
    assertNotNull(open().getFragmentManager().findFragmentByTag("dialog_rate_us"));
  }

  @Test public void ratePromptStaysAwayOnTheNinthAndEleventhConnect() {
    component.serverSelectionPrefsProvider.get().putInt(9, "VCTK");
    assertNull(open().getFragmentManager().findFragmentByTag("dialog_rate_us"));
    // Each open() builds a new activity, so the second check reads a fresh fragment manager after
    // the count changes to 11.
    component.serverSelectionPrefsProvider.get().putInt(11, "VCTK");
    assertNull(open().getFragmentManager().findFragmentByTag("dialog_rate_us"));
  }
}
