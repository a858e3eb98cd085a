// Stand-in for Play services' GoogleApiClient.OnConnectionFailedListener.
package client;

import status.ConnectionStatus;

public interface ClientConnection {
  void onConnectionFailed(ConnectionStatus result);
}
