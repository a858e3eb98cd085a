// Stand-in for the Google Mobile Ads SDK's settings-manager binder under its shrunk name: n1 init listener, o0 adapter creator, T1 request configuration.
package m5;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.cm;

/** No remote side: it keeps what it is given, and initialize() completes at once. */
public final class b1_2 {
  public volatile h2 initializationListener;
  public volatile cm adapterCreator;
  public volatile t2_2 requestConfiguration;

  /** Sets the listener told when initialization completes. */
  public void n1(h2 listener) throws RemoteException {
    this.initializationListener = listener;
  }

  /** Sets the mediation adapter creator. */
  public void o0(cm creator) throws RemoteException {
    this.adapterCreator = creator;
  }

  /** Sets the request configuration. */
  public void T1(t2_2 configuration) throws RemoteException {
    this.requestConfiguration = configuration;
  }

  /** Initializes the SDK: nothing to start here, so it reports completion right away. */
  public void initialize() throws RemoteException {
    h2 listener = initializationListener;
    if (listener != null) {
      listener.onInitialized();
    }
  }
}
