// Stand-in for ics-openvpn's VpnProfile: the fields a converted .ovpn fills and checkProfile's checks.
package profile;

import android.content.Context;

import com.ixnoza.sparkvpn.R;

import java.io.Serializable;
import java.util.UUID;

import openvpn.Connection;

public final class VpnProfile implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int TYPE_CERTIFICATES = 0;
    public static final int TYPE_USERPASS = 3;
    public static final int TYPE_USERPASS_CERTIFICATES = 5;

    public final UUID uuid = UUID.randomUUID();
    public String name;
    /** This app's addition: the server's country code. */
    public String countryCode;
    public String packageName;
    public String username;
    public String password;
    public Connection[] connections = new Connection[0];

    public int authenticationType = TYPE_CERTIFICATES;
    public boolean usePull;
    /** Each either "[[INLINE]]" + the PEM text, or a file name. */
    public String caFilename;
    public String clientCertFilename;
    public String clientKeyFilename;
    public boolean useTlsAuth;
    public String tlsAuthFilename;
    /** The key-direction ("0", "1"), "tls-crypt" for a tls-crypt key, or null. */
    public String tlsAuthDirection;
    public String cipher;
    public String auth;

    public VpnProfile(String name) {
        this.name = name;
    }

    /** R.string.no_error_found, or the string id of the first problem found. */
    public int checkProfile(Context context) {
        boolean certificates = authenticationType == TYPE_CERTIFICATES || authenticationType == TYPE_USERPASS_CERTIFICATES;
        // openvpn itself refuses a TLS client with no CA, so every type here needs one.
        if (isEmpty(caFilename)) {
            return R.string.missing_ca_certificate;
        }
        if (certificates && (isEmpty(clientCertFilename) || isEmpty(clientKeyFilename))) {
            return R.string.missing_certificates;
        }
        if (useTlsAuth && isEmpty(tlsAuthFilename)) {
            return R.string.missing_tlsauth;
        }
        // ics-openvpn returns this when no connection is enabled; this stub's Connection has no
        // enabled flag, so only an empty array fails here.
        if (connections == null || connections.length == 0) {
            return R.string.remote_no_server_selected;
        }
        return R.string.no_error_found;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty() || s.equals("[[INLINE]]");
    }
}
