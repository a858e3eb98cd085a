// Stand-in for Play services' ConnectionResult: the error code of a failed connection.
package status;

public final class ConnectionStatus {
  public final int errorCode;

  public ConnectionStatus(int errorCode) {
    this.errorCode = errorCode;
  }
}
