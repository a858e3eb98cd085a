// Stand-in for gRPC's OutlierDetectionSubchannel under its shrunk name: c = ejected, d = last state info.
package id;

import ad.t_2;

public class l_2 {
  public boolean c;
  public t_2 d;
}
