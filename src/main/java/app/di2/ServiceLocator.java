package app.di2;

import android.content.Context;

import analytics.Analytics;

import com.ixnoza.sparkvpn.CrossCutting.RemoteConfigPrefs;
import com.ixnoza.sparkvpn.CrossCutting.ServerSelectionPrefs;

import di.AppComponent;

import entrypoint.AppEntryPoint;

import accessor.EntryPointAccessors;

public final class ServiceLocator {
  public RemoteConfigPrefs remoteConfigPrefs;
  public ServerSelectionPrefs serverSelectionPrefs;
  public Analytics analytics;

  /**
   * Resolves the dependencies once from the application-level entry point; the cast assumes that
   * entry point object is the AppComponent, otherwise construction throws ClassCastException.
   */
  public ServiceLocator(Context context) {
    AppComponent component = (AppComponent) EntryPointAccessors.fromApplication(context, AppEntryPoint.class);

    remoteConfigPrefs = (RemoteConfigPrefs) component.remoteConfigPrefsProvider.get();
    serverSelectionPrefs = component.getServerSelectionPrefs();
    analytics = component.getAnalytics();
  }

}
