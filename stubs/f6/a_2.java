// Stand-in for Play services' BaseProxy (service proxy base) under its shrunk name: remote binder and interface descriptor.
package f6;

import android.os.IBinder;
import android.os.IInterface;

public class a_2 implements IInterface {
  public final IBinder u;
  public final String v;

  public a_2(IBinder remote, String descriptor) {
    this.u = remote;
    this.v = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return u;
  }
}
