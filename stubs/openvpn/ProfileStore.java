// Stand-in for ics-openvpn's ProfileManager.saveProfile: the profile serialised to <uuid>.vp in the files dir.
package openvpn;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectOutputStream;

import profile.VpnProfile;

public final class ProfileStore {
    private ProfileStore() {
    }

    public static void save(Context context, VpnProfile profile) {
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(profile.uuid + ".vp", Context.MODE_PRIVATE))) {
            out.writeObject(profile);
        } catch (IOException e) {
            throw new RuntimeException("saving VPN profile", e);
        }
    }
}
