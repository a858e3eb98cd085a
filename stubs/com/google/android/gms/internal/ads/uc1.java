// Stand-in for the shrinker's string helper that the ads SDK's class uc1 carries: joins three strings.
package com.google.android.gms.internal.ads;

public final class uc1 {
  public static StringBuilder j(String a, String b, String c) {
    return new StringBuilder(a).append(b).append(c);
  }

  public static String h(String a, String b) {
    return a.concat(b);
  }

  /**
   * An ics-openvpn state name to its level: 1 start (VPN_GENERATE_CONFIG), 2 not connected
   * (NOPROCESS, EXITING, DISCONNECTED), 3 CONNECTED, 4 any other ics-openvpn state (connecting,
   * waiting, paused, failed auth...), 0 a name that is no state.
   */
  public static int z(String state) {
    switch (state) {
      case "VPN_GENERATE_CONFIG":
        return 1;
      case "NOPROCESS":
      case "EXITING":
      case "DISCONNECTED":
        return 2;
      case "CONNECTED":
        return 3;
      case "CONNECTING":
      case "WAIT":
      case "AUTH":
      case "GET_CONFIG":
      case "ASSIGN_IP":
      case "ADD_ROUTES":
      case "RECONNECTING":
      case "RESOLVE":
      case "TCP_CONNECT":
      case "AUTH_PENDING":
      case "AUTH_FAILED":
      case "NONETWORK":
      case "SCREENOFF":
      case "USERPAUSE":
      case "USER_VPN_PERMISSION":
      case "USER_VPN_PERMISSION_CANCELLED":
      case "USER_VPN_PASSWORD":
      case "USER_VPN_PASSWORD_CANCELLED":
      case "USER_INPUT":
        return 4;
      default:
        return 0;
    }
  }
}
