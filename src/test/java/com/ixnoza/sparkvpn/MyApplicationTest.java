/*
 * Checks MyApplication start-up: a preferences migration that runs once for data stored with a
 * version below 13, and that the locales service without meta-data does not opt in to storing
 * locales.
 */
package com.ixnoza.sparkvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ServiceInfo;

import app.compat.AppDelegate;
import app.compat.LocalesMetadataService;

import com.ixnoza.sparkvpn.CrossCutting.RemoteConfigPrefs;
import com.ixnoza.sparkvpn.CrossCutting.ServerSelectionPrefs;

import http2.Http2Handler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
  @Test public void storedDataFromBeforeVersion13IsMigratedOnce() {
    MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    ServerSelectionPrefs prefs = app.appComponent.serverSelectionPrefs;
    RemoteConfigPrefs remoteConfig = app.appComponent.remoteConfigPrefs;
    // AVC starts at 12 beside ABCN, AOTK and CALV; after onCreate AVC is 13, ABCN and CALV are
    // gone and AOTK keeps its value.
    prefs.putInt(12, "AVC");
    prefs.putInt(4, "ABCN");
    prefs.putInt(2, "AOTK");
    remoteConfig.putString("CALV", "9.0.0");
    // The shared handler holds the first application's stores, so a new start builds it again.
    Http2Handler.instance = null;

    app.onCreate();
    assertEquals(13, prefs.getInt("AVC", 1));
    assertFalse(prefs.preferences.contains("ABCN"));
    assertEquals(2, prefs.getInt("AOTK", 0));
    assertNull(remoteConfig.getString("CALV", null));

    // AVC is already 13, so a re-added ABCN survives the second onCreate, showing the migration
    // does not run again.
    prefs.putInt(4, "ABCN");
    app.onCreate();
    assertTrue(prefs.preferences.contains("ABCN"));
  }

  @Test public void appLocalesServiceWithoutMetaDataIsNotOptedIn() {
    MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    ServiceInfo info = new ServiceInfo();
    info.packageName = app.getPackageName();
    info.name = LocalesMetadataService.class.getName();
    shadowOf(app.getPackageManager()).addOrUpdateService(info);
    // The cached flag is cleared so the check reads the registered service info, which has no
    // meta-data.
    AppDelegate.autoStoreLocalesFlag = null;
    assertFalse(AppDelegate.isAutoStoreLocalesEnabled(app));
  }
}
