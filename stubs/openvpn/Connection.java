// Stand-in for ics-openvpn's Connection: one remote (server name, port, UDP or TCP).
package openvpn;

import java.io.Serializable;

public final class Connection implements Serializable {
    private static final long serialVersionUID = 1L;

    public String serverName = "openvpn.example.com";
    public String serverPort = "1194";
    public boolean useUdp = true;
}
