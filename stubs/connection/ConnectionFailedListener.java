// Stand-in for Play services' BaseGmsClient.BaseOnConnectionFailedListener (not the app's VPN connection types).
package connection;

import status.ConnectionStatus;

public interface ConnectionFailedListener {
  void onConnectionFailed(ConnectionStatus result);
}
