// Stand-in for Play services' RemoteCall under its shrunk name: accept(client, taskCompletionSource).
package c6;

import android.os.RemoteException;

public interface j_2 {
  void d(d6.i_2 client, Object completion) throws RemoteException;
}
