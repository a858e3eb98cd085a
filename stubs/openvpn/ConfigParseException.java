// Stand-in for ics-openvpn's ConfigParser.ConfigParseException: an .ovpn text the parser cannot use.
package openvpn;

public class ConfigParseException extends Exception {
    public ConfigParseException(String message) {
        super(message);
    }
}
