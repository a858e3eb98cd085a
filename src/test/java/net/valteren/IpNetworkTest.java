/*
 * Checks IpNetwork: converting a dotted netmask to a prefix length, and masking a host address
 * down to its network, which then prints in CIDR form.
 */
package net.valteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IpNetworkTest {
  @Test public void netmaskGivesPrefixLength() {
    assertEquals(24, IpNetwork.netmaskToPrefixLength("255.255.255.0"));
    // A non-contiguous mask is expected to give 32.
    assertEquals(32, IpNetwork.netmaskToPrefixLength("255.0.255.0"));
  }

  @Test public void maskedNetworkPrintsAsCidr() {
    IpNetwork network = new IpNetwork("192.168.1.77", "255.255.255.0");
    assertTrue(network.maskAddress());
    assertFalse(network.maskAddress());
    assertEquals("192.168.1.0/24", network.toString());
  }
}
