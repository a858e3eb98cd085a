/*
 * Drives the app's VPN connection manager against loopback servers under Robolectric and checks
 * the state events, notifications and service lifecycle it produces for V2Ray, OpenVPN,
 * stunnel-carried OpenVPN and SSH-tunnelled OpenVPN configs. setUp clears the engines' static
 * instances, opens a loopback ServerSocket for the configs to point at, starts the statistics
 * service and records every manager event. states() filters those events per config object, and
 * the connect/disconnect helpers wait on them while await advances the main looper clock. tearDown
 * disconnects, drains the main looper and closes everything in closing, in the order it was added.
 */
package app.vpn;

import static app.common.ConnectionStatus.CONNECTED;
import static app.common.ConnectionStatus.CONNECTING;
import static app.common.ConnectionStatus.DISCONNECTED;
import static app.common.ConnectionStatus.FAILED_TO_CONNECT;
import static app.common.ConnectionStatus.START;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import app.common.ConnectionStatus;
import app.config.DummyFlag;
import app.config.ServerConfig;
import app.event.VpnEvent;
import app.event.VpnEventListener;

import broadcast.LocalBroadcastHub;

import com.ixnoza.sparkvpn.LocalRun;
import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.MyApplication;
import com.ixnoza.sparkvpn.Services.CoreServices.VpnStatisticsService;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.forward.AcceptAllForwardingFilter;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;

import wa.n_2;

/** Connections through the four engines, driven by VpnConnectionManager as the screens drive it. */
@RunWith(RobolectricTestRunner.class)
public class VpnConnectionTest {
  private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
  /**
   * Fetched once per test instance from this test's own Application, so each test gets a manager
   * wired to a fresh application.
   */
  private final VpnConnectionManager manager = ((ib.g_2) app.b()).vpnConnectionManagerProvider.get();
  /**
   * The manager's listener appends here while states() iterates it inside await, possibly on
   * different threads, so a copy-on-write list is used that can be read while it grows.
   */
  private final List<VpnEvent> events = new CopyOnWriteArrayList<>();
  /**
   * Closed by tearDown in insertion order: always the main server socket, and in the SSH test also
   * the SSH server and the echo socket.
   */
  private final List<AutoCloseable> closing = new ArrayList<>();
  private ServiceController<VpnStatisticsService> service;
  /** A local server that takes connections into its backlog: the VPN server the engines reach. */
  private ServerSocket server;

  @Before public void setUp() throws IOException {
    // The engines are per-process singletons; each test has its own Application.
    V2rayConnector.instance = null;
    if (OpenVpnEngine.instance != null) {
      // The old engine's receiver is removed from the hub before the instance is dropped, so the
      // discarded engine no longer hears broadcasts meant for this test's engine.
      LocalBroadcastHub.getInstance(app).unregisterReceiver(OpenVpnEngine.instance.connectionReceiver);
      OpenVpnEngine.instance = null;
    }
    // Engines that load native code from nativeLibraryDir look on the test JVM's library path
    // instead of an empty application directory.
    app.getApplicationInfo().nativeLibraryDir = System.getProperty("java.library.path");
    // Port 0 lets the OS pick a free port; the socket never calls accept, so engine connections
    // complete only in its backlog of 50.
    closing.add(server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress()));
    // Robolectric does not create a started service, so the one connect() starts is built here.
    service = Robolectric.buildService(VpnStatisticsService.class).create().startCommand(0, 1);
    // Every event is kept, whatever its config; states() does the filtering later.
    manager.addListener(new VpnEventListener() {
      @Override public void onEvent(VpnEvent event) {
        events.add(event);
      }
    });
  }

  @After public void tearDown() throws Exception {
    // Runs even when the test already disconnected; idling the main looper lets disconnect work
    // posted there finish before the sockets below are closed.
    manager.disconnect();
    shadowOf(Looper.getMainLooper()).idle();
    for (AutoCloseable c : closing) {
      c.close();
    }
  }

  /**
   * Each round moves the main looper's clock by 100 ms, so delayed posts such as timeouts fire
   * while waiting; LocalRun.await fails after 10 s of real time.
   */
  private static void await(BooleanSupplier condition) throws InterruptedException {
    LocalRun.await(condition, Duration.ofMillis(100));
  }

  /**
   * The fields text goes after a comma and before the closing brace, so it must be one or more
   * JSON members with no trailing comma.
   */
  private static ServerConfig server(String type, String fields) {
    return new n_2().b(ServerConfig.class, "{\"type\":\"" + type + "\",\"country\":\"Germany\",\"countryCode\":\"de\"," + fields + "}");
  }

  private ServerConfig v2ray(String type, int port) {
    return server(type, "\"configuration\":\"vless://id@127.0.0.1:" + port + "\"");
  }

  /** An OpenVPN server through TCP at 127.0.0.1:port. */
  private static ServerConfig openVpn(String type, int port, String fields) {
    return server(type, fields + "\"username\":\"user\",\"password\":\"pass\",\"configuration\":\"client\\ndev tun\\nproto tcp\\n"
        + "remote 127.0.0.1 " + port + "\\nauth-user-pass\\n<ca>\\n-----BEGIN CERTIFICATE-----\\nMIIB\\n-----END CERTIFICATE-----\\n</ca>\\n\"");
  }

  /**
   * The socket is closed before returning, so the port is free but not reserved; a later connect
   * to it is refused as long as nothing else binds it.
   */
  private static int freePort() throws IOException {
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    }
  }

  /**
   * Keeps arrival order and matches the config by reference, not by field values, so two configs
   * with equal fields get separate histories, which the switching test relies on.
   */
  private List<ConnectionStatus> states(ServerConfig config) {
    List<ConnectionStatus> states = new ArrayList<>();
    for (VpnEvent event : events) {
      if (event.config == config && event.type == 1) {
        states.add(event.state);
      }
    }
    return states;
  }

  private void connect(ServerConfig config) throws InterruptedException {
    // connect must accept the config, then the config's own events must reach CONNECTED; only
    // after that are the manager's status, active kind and connect time checked.
    assertTrue(manager.connect(config));
    await(() -> states(config).contains(CONNECTED));
    assertEquals(CONNECTED, manager.getStatus());
    assertTrue(manager.isActiveFor(config.getKind()));
    assertNotNull(manager.getConnectedTime());
  }

  private void disconnect(ServerConfig config) throws InterruptedException {
    // The config's events must reach DISCONNECTED, and the connect time is cleared.
    manager.disconnect();
    await(() -> states(config).contains(DISCONNECTED));
    assertEquals(DISCONNECTED, manager.getStatus());
    assertNull(manager.getConnectedTime());
  }

  private Notification tunnelNotification() {
    // The tunnel engines post under their own id, apart from the service's foreground
    // notification; null here means that notification was cancelled.
    return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1623130911);
  }

  @Test public void v2rayConnectsWithItsNotificationAndStopsTheServiceInTheBackground() throws Exception {
    // Before any connect the started service is in the foreground with id 123, an ongoing notice;
    // after CONNECTED the V2Ray engine replaces it with id 1 titled VPN Connected.
    Notification running = shadowOf(service.get()).getLastForegroundNotification();
    assertEquals(123, shadowOf(service.get()).getLastForegroundNotificationId());
    assertEquals("Spark VPN is running.", running.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertTrue((running.flags & Notification.FLAG_ONGOING_EVENT) != 0);

    ServerConfig config = v2ray("V2Ray", server.getLocalPort());
    connect(config);
    assertEquals(Arrays.asList(START, CONNECTING, CONNECTED), states(config));
    assertEquals(1, shadowOf(service.get()).getLastForegroundNotificationId());
    assertEquals("VPN Connected", shadowOf(service.get()).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());

    // With the app marked as backgrounded, disconnect must also stop foreground and stop the
    // service itself.
    app.activityTracker.isBackgrounded = true;
    disconnect(config);
    assertTrue(shadowOf(service.get()).isForegroundStopped());
    assertTrue(shadowOf(service.get()).isStoppedBySelf());
  }

  @Test public void v2rayNotificationStopActionStopsTheConnection() throws Exception {
    connect(v2ray("V2Ray", server.getLocalPort()));
    Notification connected = shadowOf(service.get()).getLastForegroundNotification();
    assertEquals("Disconnect", connected.actions[0].title.toString());
    // Sends the first action's PendingIntent, as tapping Disconnect would; the status change
    // happens in main-looper work that await runs.
    connected.actions[0].actionIntent.send();
    await(() -> manager.getStatus() == DISCONNECTED);
    assertTrue(shadowOf(service.get()).isForegroundStopped());
  }

  @Test public void disconnectOnErrorWaitingForTheStateLockLeavesTheManagerFree() throws Exception {
    connect(v2ray("V2Ray", server.getLocalPort()));
    // The test holds VpnStatisticsService.stateLock before starting onError, so disconnectOnError
    // blocks on that lock. A second thread then calls the synchronized getLatestConfig; if
    // disconnectOnError held the manager's monitor while waiting, that call would still be blocked
    // after the 1 s join and blocked would be true.
    Thread onError = new Thread(() -> manager.disconnectOnError(1));
    // connect holds the state lock while it calls the manager's synchronized methods.
    Thread connecting = new Thread(() -> manager.getLatestConfig());
    boolean blocked;
    synchronized (VpnStatisticsService.stateLock) {
      onError.start();
      // Polls up to 1000 times 5 ms, 5 s in all, until onError is actually waiting on the lock.
      for (int i = 0; onError.getState() != Thread.State.BLOCKED && i < 1000; i++) {
        Thread.sleep(5);
      }
      connecting.start();
      connecting.join(1000);
      // Read while the test still holds stateLock, so a thread stuck behind the manager's monitor
      // is seen as alive.
      blocked = connecting.isAlive();
    }
    // The disconnect posts to the main looper, which await runs.
    await(() -> !onError.isAlive() && !connecting.isAlive());
    assertFalse(blocked);
    assertEquals(DISCONNECTED, manager.getStatus());
  }

  /**
   * Nothing listens on a freePort port, so the connection is refused and the config's history ends
   * at FAILED_TO_CONNECT; both the status field and getStatus() then read DISCONNECTED.
   */
  @Test public void unreachableV2rayServerFailsToConnect() throws Exception {
    ServerConfig config = v2ray("V2Ray", freePort());
    assertTrue(manager.connect(config));
    await(() -> states(config).contains(FAILED_TO_CONNECT));
    assertEquals(Arrays.asList(START, CONNECTING, FAILED_TO_CONNECT), states(config));
    assertEquals(DISCONNECTED, manager.status);
    assertEquals(DISCONNECTED, manager.getStatus());
  }

  /**
   * Two distinct config objects with equal fields. A listener on the engine instance itself sees
   * the DISCONNECTED it emits for first when second replaces it, while the manager's history for
   * first still ends at CONNECTED.
   */
  @Test public void switchingServersDropsTheOldServersEvents() throws Exception {
    ServerConfig first = v2ray("V2Ray", server.getLocalPort());
    connect(first);
    List<ConnectionStatus> fromEngine = new CopyOnWriteArrayList<>();
    V2rayConnector.instance.addListener(new VpnEventListener() {
      @Override public void onEvent(VpnEvent event) {
        if (event.config == first) {
          fromEngine.add(event.state);
        }
      }
    });
    ServerConfig second = v2ray("V2Ray", server.getLocalPort());
    connect(second);
    // The engine reported the first server DISCONNECTED when it stopped it; the manager dropped that.
    assertEquals(Arrays.asList(DISCONNECTED), fromEngine);
    assertEquals(Arrays.asList(START, CONNECTING, CONNECTED), states(first));
    assertEquals(Arrays.asList(START, CONNECTING, CONNECTED), states(second));
    assertEquals(CONNECTED, manager.status);
  }

  /**
   * idleFor moves the main looper past AppConfig.ReconnectDelayMs, which fires the reconnect for
   * an ad server. The manager then holds a new config with the same uuid and DummyFlag.FakeFlag
   * while the original's flags stay empty, and listeners get no events for the new config. After
   * the service is destroyed, a newly built one reports the connected state, connect time and
   * config uuid from before.
   */
  @Test public void premiumTimerReconnectsAnAdServerSilentlyAndStateOutlivesTheService() throws Exception {
    ServerConfig config = v2ray("V2RayAdServer", server.getLocalPort());
    connect(config);
    Long since = manager.getConnectedTime();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppConfig.ReconnectDelayMs));
    await(() -> manager.getLatestConfig() != config && manager.getStatus() == CONNECTED);
    ServerConfig copy = manager.getLatestConfig();
    assertEquals(config.uuid, copy.uuid);
    assertEquals(Arrays.asList(DummyFlag.FakeFlag), copy.flags);
    assertTrue(config.flags.isEmpty());
    assertEquals(Arrays.asList(START, CONNECTING, CONNECTED), states(config));
    assertTrue(states(copy).isEmpty());

    service.destroy();
    VpnStatisticsService restored = Robolectric.buildService(VpnStatisticsService.class).create().get();
    assertEquals(CONNECTED, restored.connectionState);
    assertEquals(since, restored.connectedSince);
    assertEquals(config.uuid, restored.lastConnectedConfig.uuid);
  }

  /**
   * Unlike V2Ray, OpenVPN leaves the service's foreground notification in place: its id stays 123
   * and foreground is not stopped.
   */
  @Test public void openVpnConnectsUnderTheServiceNotification() throws Exception {
    ServerConfig config = openVpn("OpenVPN", server.getLocalPort(), "");
    connect(config);
    assertEquals("127.0.0.1", manager.pendingAction);
    assertEquals(START, states(config).get(0));
    assertEquals(123, shadowOf(service.get()).getLastForegroundNotificationId());
    assertFalse(shadowOf(service.get()).isForegroundStopped());
    disconnect(config);
  }

  @Test public void stunnelCarriesOpenVpnAndStopsOnDisconnect() throws Exception {
    // Off ARM the engine sends OpenVPN to stunnel's accept port instead of the profile's remote.
    ShadowBuild.setSupportedAbis(new String[] {"x86_64"});
    // stunnel listens on accept; the profile's remote gets a different free port where nothing
    // listens, so the connection can only succeed through stunnel on to server.
    int accept = freePort();
    ServerConfig config = openVpn("BrabeviaOVPN", freePort(), "\"brabevia\":{\"acceptLocal\":" + accept
        + ",\"hostName\":\"127.0.0.1\",\"port\":" + server.getLocalPort() + ",\"pskIdentity\":\"client\",\"pskKey\":\"secret\","
        + "\"otherOptions\":{\"TIMEOUTclose\":\"0\"}},");
    connect(config);
    assertEquals("Establishing a Fast connection…", tunnelNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    // The stunnel child process, reached through the engine's launcher; after disconnect it must
    // exit within 5 s.
    Process stunnel = ((BrabeviaConnector) manager.engine).launcher.process.process;
    assertTrue(stunnel.isAlive());

    disconnect(config);
    assertTrue(stunnel.waitFor(5, TimeUnit.SECONDS));
    assertNull(tunnelNotification());
  }

  @Test public void sshTunnelForwardsBytesToTheRemotePort() throws Exception {
    // An Apache SSHD server on loopback with a generated host key, accepting only tunnel/pw and
    // every port forward.
    SshServer sshd = SshServer.setUpDefaultServer();
    sshd.setHost("127.0.0.1");
    sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
    sshd.setPasswordAuthenticator((user, password, session) -> user.equals("tunnel") && password.equals("pw"));
    sshd.setForwardingFilter(AcceptAllForwardingFilter.INSTANCE);
    sshd.start();
    closing.add(sshd::stop);
    ServerSocket echo = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    closing.add(echo);
    // The accept loop runs on a daemon thread and each connection gets its own daemon thread
    // echoing byte by byte until end of stream; once the socket is closed, accept throws and
    // daemon() ends the loop quietly.
    daemon(() -> {
      while (true) {
        Socket socket = echo.accept();
        daemon(() -> {
          InputStream in = socket.getInputStream();
          OutputStream out = socket.getOutputStream();
          for (int b; (b = in.read()) >= 0; ) {
            out.write(b);
          }
        });
      }
    });

    // The forward's local port, also written into the OpenVPN profile's remote so OpenVPN reaches
    // the echo server through SSH.
    int local = freePort();
    // OpenVPN and this test both reach the echo server through the forward.
    ServerConfig config = openVpn("SshTunnelOVPN", local, "\"sshTunnel\":{\"username\":\"tunnel\",\"password\":\"pw\","
        + "\"hostname\":\"127.0.0.1\",\"port\":" + sshd.getPort() + ",\"timeout\":5000,\"useCompression\":true,\"localPort\":" + local
        + ",\"remoteHost\":\"127.0.0.1\",\"remotePort\":" + echo.getLocalPort() + "},");
    connect(config);
    assertEquals("Establishing a Stable connection…", tunnelNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    // Four bytes out and exactly four back; the 5 s timeout makes readFully fail rather than hang
    // if the tunnel drops data.
    try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), local)) {
      socket.setSoTimeout(5000);
      socket.getOutputStream().write("ping".getBytes());
      byte[] reply = new byte[4];
      new DataInputStream(socket.getInputStream()).readFully(reply);
      assertEquals("ping", new String(reply));
    }

    disconnect(config);
    // disconnect clears the engine's SSH session.
    assertNull(((SshTunnelEngine) manager.engine).session);
    assertNull(tunnelNotification());
    // A closed listener is released once its accepting thread wakes up.
    await(() -> !accepts(local));
  }

  private interface IoRunnable {
    void run() throws IOException;
  }

  /**
   * A daemon thread never keeps the JVM alive while blocked in accept or read; an IOException ends
   * the thread silently, which is how the echo threads stop when their sockets close.
   */
  private static void daemon(IoRunnable body) {
    Thread thread = new Thread(() -> {
      try {
        body.run();
      } catch (IOException ignored) {
      }
    });
    thread.setDaemon(true);
    thread.start();
  }

  /**
   * Connects as a probe: true if anything accepts on port, false on refusal or any other
   * IOException.
   */
  private static boolean accepts(int port) {
    try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
      return true;
    } catch (IOException e) {
      return false;
    }
  }
}
