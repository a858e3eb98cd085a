// Stand-in for the Google Mobile Ads SDK's MobileAds settings manager under its shrunk name: d() instance, locks a and d, flags b/c, listeners e, binder f.
package m5;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.ArrayList;

/**
 * MobileAds.initialize as SplashActivity inlines it: b initializing, c initialized, e the queued
 * OnInitializationCompleteListeners; f(context) completes initialization at once and tells them.
 */
public final class i2_2 {
  private static i2_2 instance;

  /** Guards b, c and e. */
  public final Object a = new Object();
  /** Guards the binder set-up and initialization. */
  public final Object d = new Object();
  public boolean b;
  public boolean c;
  public final ArrayList<Object> e = new ArrayList<>();
  public b1_2 f;
  public final f5.p_2 h = new f5.p_2();

  public static synchronized i2_2 d() {
    if (instance == null) {
      instance = new i2_2();
    }
    return instance;
  }

  /** Creates the settings-manager binder once. */
  public void b(Context context) {
    if (f == null) {
      f = new b1_2();
    }
  }

  /** getInitializationStatus. */
  public InitializationStatus c() {
    synchronized (d) {
      if (f == null) {
        throw new IllegalStateException(
            "MobileAds.initialize() must be called prior to getting initialization status.");
      }
      return new InitializationStatus();
    }
  }

  /** Initializes: the binder reports completion, which tells the queued listeners. */
  public void f(Context context) {
    try {
      b(context);
      f.initialize();
    } catch (RemoteException e) {
      o5.g0_2.j("MobileAdsSettingManager initialization failed", e);
    }
  }
}
