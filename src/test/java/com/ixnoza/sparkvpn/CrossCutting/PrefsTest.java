/*
 * Checks that remote config saved through RemoteConfigPrefs loads back into AppConfig's static
 * fields, and how ServerSelectionPrefs resolves the last server selection. Loading writes
 * AppConfig's public statics, so every static field is snapshotted before each test and written
 * back after it, keeping values set here out of other tests.
 */
package com.ixnoza.sparkvpn.CrossCutting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.util.Pair;

import org.robolectric.RuntimeEnvironment;

import app.common.ServerSelectPolicy;
import app.config.AdConfig;
import app.config.InterstitialAds;
import app.config.ServerConfig;
import app.selection.SelectPolicy;

import http2.RemoteConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
  private final Map<Field, Object> savedConfig = new HashMap<>();
  private final Context context = RuntimeEnvironment.getApplication();

  @Before public void saveAppConfig() throws Exception {
    // getFields returns only public fields; static ones are read with a null receiver.
    for (Field field : AppConfig.class.getFields()) {
      if (Modifier.isStatic(field.getModifiers())) {
        savedConfig.put(field, field.get(null));
      }
    }
  }

  @After public void restoreAppConfig() throws Exception {
    for (Map.Entry<Field, Object> entry : savedConfig.entrySet()) {
      entry.getKey().set(null, entry.getValue());
    }
  }

  /**
   * Remote fields land in differently named AppConfig fields, e.g.
   * optimalServerAverageDelayCoefficient in ScoreThreshold and selectPolicy in
   * DefaultServerSelectMode.
   */
  @Test public void savedRemoteConfigLoadsIntoAppConfig() {
    RemoteConfig remote = new RemoteConfig();
    remote.appLatestVersion = "9.1.0";
    remote.splashTasksHandlerTimeoutInMillis = 12345;
    remote.dataMaxValidityInMillis = 60000L;
    remote.optimalServerAverageDelayCoefficient = 0.5f;
    remote.grantVpnPermissionOnAppStart = true;
    remote.selectPolicy = SelectPolicy.RANDOM;
    remote.defaultSelection = ServerSelectPolicy.Fastest;
    remote.appLoadingMessages = Arrays.asList("one", "two");
    remote.interstitialAds = new InterstitialAds();
    // Only the splash ad is set, so the after-connect ad must load as null.
    remote.interstitialAds.splashInterstitialAd = new AdConfig("unit-1");

    RemoteConfigPrefs prefs = new RemoteConfigPrefs(context);
    prefs.saveConfig(remote);
    // Set between save and load, so the check below proves loadConfig read the saved value and not
    // something saveConfig left behind.
    AppConfig.AppLatestVersion = "0";
    prefs.loadConfig();

    assertEquals("9.1.0", AppConfig.AppLatestVersion);
    assertEquals(12345, AppConfig.SplashTasksHandlerTimeoutInMillis);
    assertEquals(60000L, AppConfig.DataMaxValidityInMillis);
    assertEquals(0.5f, AppConfig.ScoreThreshold, 0f);
    assertEquals(true, AppConfig.RequestVpnPermission);
    assertEquals(SelectPolicy.RANDOM, AppConfig.DefaultServerSelectMode);
    assertEquals(ServerSelectPolicy.Fastest, AppConfig.DefaultSortMode);
    assertEquals(Arrays.asList("one", "two"), AppConfig.LoadingMessages);
    assertEquals("unit-1", AppConfig.InterstitialAdConfigDefault.splashInterstitialAd.adUnitId);
    assertNull(AppConfig.InterstitialAdConfigDefault.afterConnectInterstitialAd);
  }

  @Test public void lastSelectionFallsBackAndCollapses() {
    ServerSelectionPrefs prefs = new ServerSelectionPrefs(context);
    // With nothing saved, loadLastSelection falls back to DefaultSortMode, paired with
    // ServerConfig.FIRST_ID for Optimal and with null for UserSelected.
    AppConfig.DefaultSortMode = ServerSelectPolicy.Optimal;
    assertEquals(Pair.create(ServerSelectPolicy.Optimal, ServerConfig.FIRST_ID), prefs.loadLastSelection());
    AppConfig.DefaultSortMode = ServerSelectPolicy.UserSelected;
    assertEquals(Pair.create(ServerSelectPolicy.UserSelected, (UUID) null), prefs.loadLastSelection());

    UUID server = UUID.randomUUID();
    // With the last argument true a _NEXT_ policy collapses to its base, _NEXT_FASTEST to Fastest
    // and _NEXT_OPTIMAL to Optimal; with false it is kept as saved.
    prefs.saveLastSelection(ServerSelectPolicy._NEXT_FASTEST, server, true);
    assertEquals(Pair.create(ServerSelectPolicy.Fastest, server), prefs.loadLastSelection());
    prefs.saveLastSelection(ServerSelectPolicy._NEXT_OPTIMAL, server, false);
    assertEquals(Pair.create(ServerSelectPolicy._NEXT_OPTIMAL, server), prefs.loadLastSelection());
    prefs.saveLastSelection(ServerSelectPolicy._NEXT_OPTIMAL, server, true);
    assertEquals(Pair.create(ServerSelectPolicy.Optimal, server), prefs.loadLastSelection());
  }
}
