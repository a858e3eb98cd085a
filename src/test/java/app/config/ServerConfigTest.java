/*
 * Checks that the JSON "type" of a ServerConfig sets its kind and protocol, that the display name
 * is built from the country code, the country and a hash of the configuration, and that clone
 * gives each copy its own flag set.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import app.vpn.Protocol;

import org.junit.Test;

import wa.n_2;

public class ServerConfigTest {
  private static ServerConfig parse(String type, String countryCode) {
    // The group value of 3 is what getPriorityGroup must return.
    return new n_2().b(ServerConfig.class, "{\"type\":\"" + type + "\",\"country\":\"Germany\",\"countryCode\":\""
        + countryCode + "\",\"configuration\":\"vless://host\",\"group\":3}");
  }

  @Test public void kindProtocolAndDisplayNameFollowTheType() {
    ServerConfig adServer = parse("V2RayCustomAdServer", "de");
    assertEquals(2, adServer.getKind());
    assertTrue(adServer.isKind(2));
    assertEquals(Protocol.V2Ray, adServer.getProtocol());
    assertEquals(3, adServer.getPriorityGroup());
    // The suffix is the absolute value of the configuration's hashCode modulo 10000, so the name
    // is stable for the same configuration string.
    assertEquals("\uD83C\uDDE9\uD83C\uDDEA Germany #" + Math.abs("vless://host".hashCode() % 10000),
        adServer.getDisplayName());

    ServerConfig openVpn = parse("OpenVPN", "uk");
    assertEquals(1, openVpn.getKind());
    assertEquals(Protocol.OpenVPN, openVpn.getProtocol());
    // The flag characters follow countryCode, so "uk" changes them while the country name stays
    // Germany.
    assertTrue(openVpn.getDisplayName().startsWith("\uD83C\uDDEC\uD83C\uDDE7 Germany #"));
  }

  @Test public void cloneKeepsItsFlagsApart() {
    ServerConfig original = parse("V2Ray", "de");
    original.flags.add(DummyFlag.FakeFlag);
    ServerConfig copy = original.clone();
    assertNotSame(original, copy);
    assertEquals(original.uuid, copy.uuid);
    // A flag added before cloning is carried into the copy.
    assertEquals(1, copy.flags.size());

    ServerConfig fresh = parse("V2Ray", "de");
    ServerConfig marked = fresh.clone();
    marked.flags.add(DummyFlag.FakeFlag);
    // A flag added to the clone must not appear on the config it was cloned from.
    assertTrue(marked.hasAnyFlag(DummyFlag.FakeFlag));
    assertFalse(fresh.hasAnyFlag(DummyFlag.FakeFlag));
  }
}
