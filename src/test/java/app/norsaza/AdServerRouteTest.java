/*
 * Checks that a before-connect ad load can use the V2Ray ad-server route, with every server on the
 * loopback interface. A raw ServerSocket listens at the port the ad-server links point to, and an
 * HttpServer answers the geo lookup with a German country code. setUp installs a remote policy
 * whose COUNTRY rule matches "de", shortens the start and connection-check delays, and points the
 * geo lookup at the local server. tearDown puts back every AppConfig field captured at
 * construction and clears the connector's static cache. Each test seeds the data repository
 * through adServersAre, calls loadAd, then polls with await until the callback has fired.
 */
package app.norsaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import adapi.AdPlacement;
import adcore.AdCallback;

import android.os.SystemClock;

import app.config.PolicyGate;
import app.config.ServerConfig;
import app.event.VpnEventListener;
import app.vpn.V2rayConnector;
import app.vpn.VpnConnectionManager;

import com.google.android.gms.ads.StandInAdNetwork;
import com.ixnoza.sparkvpn.LocalRun;
import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.Services.CoreServices.VpnStatisticsService;
import com.ixnoza.sparkvpn.Services.Repositories.DataRepository;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import models.ConfigResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

import wa.n_2;

/** The ad server is a V2Ray server on this machine; the geo lookup answers from here too. */
@RunWith(RobolectricTestRunner.class)
public class AdServerRouteTest {
  private final ib.g_2 component = (ib.g_2) ((tc.b_2) RuntimeEnvironment.getApplication()).b();
  private final VpnConnectionManager vpnManager = component.vpnConnectionManagerProvider.get();
  /**
   * These fields read AppConfig's static values when the instance is built. JUnit creates a fresh
   * instance for each test, so they always hold the values in force before this test's setUp, and
   * tearDown restores those values.
   */
  private final PolicyGate gate = AppConfig.ServerFilterConfig;
  private final List geoUrls = AppConfig.GeoLookupUrls;
  private final int startDelay = AppConfig.DelayBeforeStartVpn;
  private final int checkDelay = AppConfig.DelayBeforePerformingConnectionCheckMillis;
  private ServerSocket adServer;
  private HttpServer geo;

  @Before public void setUp() throws Exception {
    // The V2Ray engine is a process-wide singleton; this test's application gets its own.
    V2rayConnector.instance = null;
    InetAddress local = InetAddress.getByName("127.0.0.1");
    // Port 0 lets the system pick a free port, and the socket listens on loopback only. The test
    // never calls accept, but the kernel still completes TCP handshakes into the backlog of 50, so
    // a link to this port can be reached.
    adServer = new ServerSocket(0, 50, local);
    // A backlog of 0 asks HttpServer for the system default.
    geo = HttpServer.create(new InetSocketAddress(local, 0), 0);
    geo.createContext("/", exchange -> {
      // countryCode DE in the geo answer is what the policy's COUNTRY rule for "de" has to match
      // for the ad-server route to be chosen.
      byte[] body = "{\"isp\":\"Shatel\",\"countryCode\":\"DE\"}".getBytes(StandardCharsets.UTF_8);
      // The length is sent before the body is written, and close() ends the exchange so the
      // client's read completes.
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    geo.start();
    // 10 ms start and check delays keep each connect attempt short enough for the polling in the
    // tests.
    AppConfig.DelayBeforeStartVpn = 10;
    AppConfig.DelayBeforePerformingConnectionCheckMillis = 10;
    AppConfig.GeoLookupUrls = List.of("http://127.0.0.1:" + geo.getAddress().getPort() + "/");
    // Remote config: the ad server route for connect ads of users in Germany, released 100 ms
    // after the ad.
    AppConfig.ServerFilterConfig = new n_2().b(PolicyGate.class, "{\"enable\":true,\"policies\":{"
        + "\"ruleSet\":{\"rules\":[{\"enable\":true,\"kind\":\"COUNTRY\",\"entries\":[\"de\"]}],"
        + "\"actions\":[\"LoadAdsUsingAdServer\"],\"mode\":0,\"enable\":true,\"releaseDelay\":100,"
        + "\"placementSettings\":{\"BEFORE_CONNECT\":{\"retries\":2,\"timeoutDurationMs\":10000}}}}}");
  }

  @After public void tearDown() throws Exception {
    AppConfig.ServerFilterConfig = gate;
    AppConfig.GeoLookupUrls = geoUrls;
    AppConfig.DelayBeforeStartVpn = startDelay;
    AppConfig.DelayBeforePerformingConnectionCheckMillis = checkDelay;
    // cachedConfig is static, so clearing it keeps the first test's cached config from showing up
    // in a later test.
    AdServerConnector.cachedConfig = null;
    // Resets StandInAdNetwork's load count and queued failures so loadCount starts from zero in
    // each test.
    StandInAdNetwork.reset();
    // stop(0) closes the geo server without waiting for open exchanges.
    geo.stop(0);
    adServer.close();
  }

  /** The data repository fetched these V2Ray ad servers last. */
  private void adServersAre(String... links) {
    // Each link becomes one V2RayAdServer entry for Germany, in argument order. The second test
    // relies on that order when it leaves the third link untried.
    List<ServerConfig> servers = new ArrayList<>();
    for (String link : links) {
      servers.add(new n_2().b(ServerConfig.class, "{\"type\":\"V2RayAdServer\",\"country\":"
          + "\"Germany\",\"countryCode\":\"de\",\"configuration\":\"" + link + "\"}"));
    }
    ConfigResponse data = new ConfigResponse();
    data.setServers(servers);
    DataRepository repository = component.dataRepositoryProvider.get();
    repository.data = data;
    // The fetch time is stamped with the current SystemClock.elapsedRealtime, the same clock the
    // repository's lastFetchTime holds.
    repository.lastFetchTime.set(SystemClock.elapsedRealtime());
    // create() runs the service's onCreate under Robolectric, so a live VpnStatisticsService
    // exists before the ad load starts.
    Robolectric.buildService(VpnStatisticsService.class).create();
    // The user has allowed the app's VPN.
    ShadowVpnService.setPrepareResult(null);
  }

  /**
   * Every wait in this class goes through LocalRun.await with a 10 ms Duration.
   */
  private static void await(BooleanSupplier done) throws InterruptedException {
    LocalRun.await(done, Duration.ofMillis(10));
  }

  @Test public void adServerRouteConnectsLoadsAndReleases() throws Exception {
    // The single link names the listening socket's port, so the connection can be made.
    adServersAre("vless://id@127.0.0.1:" + adServer.getLocalPort());
    List<Object> ads = new ArrayList<>();

    component.adManagerProvider.get().loadAd(AdPlacement.BEFORE_CONNECT, new AdCallback() {
      @Override public void onLoaded(Object ad) {
        // The ad comes while the ad server connection is up.
        assertTrue(vpnManager.isActiveFor(2));
        ads.add(ad);
      }
    }, 5000);

    await(() -> !ads.isEmpty());
    // A non-null cachedConfig shows that the connector stored the config it used for the route.
    assertNotNull(AdServerConnector.cachedConfig);
    // Waiting until the manager stops running shows that the route is released after the ad loads,
    // not left up.
    await(() -> !vpnManager.isRunning());
    assertEquals(1, ads.size());
    // Exactly one load reached StandInAdNetwork, so the route did not trigger a second ad request.
    assertEquals(1, StandInAdNetwork.loadCount());
  }

  @Test public void unreachableAdServerIsRetriedThenTheAdLoadsWithoutIt() throws Exception {
    // The port is captured before close, so all three links point at a port where nothing listens
    // and each connect attempt fails.
    String closed = "@127.0.0.1:" + adServer.getLocalPort();
    adServer.close();
    adServersAre("vless://a" + closed, "vless://b" + closed, "vless://c" + closed);
    List<String> events = new ArrayList<>();
    // The listener adds one "failed" entry per onConnectFailed, which gives the count of attempts.
    vpnManager.addListener(new VpnEventListener() {
      @Override public void onConnectFailed(ServerConfig config) { events.add("failed"); }
    });
    List<Object> ads = new ArrayList<>();

    component.adManagerProvider.get().loadAd(AdPlacement.BEFORE_CONNECT, new AdCallback() {
      @Override public void onLoaded(Object ad) { ads.add(ad); }
    }, 5000);

    await(() -> !ads.isEmpty());
    // The placement allows two attempts; the third server is left untried.
    assertEquals(List.of("failed", "failed"), events);
    // After both failures nothing is left running, yet the ad still loaded once without the route.
    assertFalse(vpnManager.isRunning());
    assertEquals(1, StandInAdNetwork.loadCount());
  }
}
