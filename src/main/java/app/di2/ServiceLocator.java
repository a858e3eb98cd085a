/*
 * Looks up a component object with the context once, in the constructor. It then fills three
 * public fields from it: remote config prefs and server selection prefs from its providers, and
 * analytics from its method.
 */
package app.di2;

import android.content.Context;

import analytics.Analytics;

import com.ixnoza.sparkvpn.CrossCutting.RemoteConfigPrefs;
import com.ixnoza.sparkvpn.CrossCutting.ServerSelectionPrefs;


public final class ServiceLocator {
  public RemoteConfigPrefs remoteConfigPrefs;
  public ServerSelectionPrefs serverSelectionPrefs;
  public Analytics analytics;

  public ServiceLocator(Context context) {
    ib.g_2 component = (ib.g_2) yc.a_2.q(context, ib.g_2.class);

    remoteConfigPrefs = (RemoteConfigPrefs) component.remoteConfigPrefsProvider.get();
    serverSelectionPrefs = component.serverSelectionPrefsProvider.get();
    analytics = component.analytics();
  }

}
