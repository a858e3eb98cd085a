/*
 * Remembers the server-selection policy and server id last used, in the app's default
 * SharedPreferences. saveLastSelection writes both keys in one commit, and loadLastSelection reads
 * them back. When either key is missing, loadLastSelection falls back to
 * AppConfig.DefaultSortMode.
 */
package com.ixnoza.sparkvpn.CrossCutting;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Pair;

import prefs.PreferenceStore;

import app.common.ServerSelectPolicy;
import app.config.ServerConfig;

import java.util.UUID;

public final class ServerSelectionPrefs extends PreferenceStore {

    public ServerSelectionPrefs(Context context) {
        super(PreferenceManager.getDefaultSharedPreferences(context));
    }

    /**
     * Returns the saved pair only when both parts are present. Otherwise it falls back to
     * AppConfig.DefaultSortMode, whose id is a fixed one for Optimal and Fastest and null for any
     * other policy.
     */
    public Pair<ServerSelectPolicy, UUID> loadLastSelection() {
        ServerSelectPolicy selectPolicy = getEnum("LSVST", ServerSelectPolicy.class, ServerSelectPolicy.UserSelected);
        // Read with a null default so that a missing id can be detected. A stored string that is
        // not a valid UUID makes UUID.fromString throw IllegalArgumentException.
        String uuidStr = ((SharedPreferences) preferences).getString("LSVSU", null);
        if (selectPolicy != null && uuidStr != null)
            return new Pair<>(selectPolicy, UUID.fromString(uuidStr));

        // This depends on RemoteConfigPrefs.loadConfig having already filled DefaultSortMode;
        // otherwise the built-in value is used.
        ServerSelectPolicy defaultSelection = AppConfig.DefaultSortMode;
        UUID defaultId;
        if (defaultSelection == ServerSelectPolicy.Optimal)
            defaultId = ServerConfig.FIRST_ID;
        else if (defaultSelection == ServerSelectPolicy.Fastest)
            defaultId = ServerConfig.SECOND_ID;
        else
            defaultId = null;

        return new Pair<>(defaultSelection, defaultId);
    }

    public void saveLastSelection(ServerSelectPolicy selectPolicy, UUID uuid, boolean collapseToParentPolicies) {
        inBatch = true;
        editor = ((SharedPreferences) preferences).edit();
        if (collapseToParentPolicies) {
            // Example: _NEXT_FASTEST is saved as Fastest, _NEXT_OPTIMAL as Optimal, and any other
            // constant, including UserSelected, as UserSelected. A null selectPolicy throws
            // NullPointerException at this switch.
            switch (selectPolicy) {
                case Fastest:
                case _NEXT_FASTEST:
                    selectPolicy = ServerSelectPolicy.Fastest;
                    break;
                case Optimal:
                case _NEXT_OPTIMAL:
                    selectPolicy = ServerSelectPolicy.Optimal;
                    break;
                default:
                    selectPolicy = ServerSelectPolicy.UserSelected;
                    break;
            }
        }
        putEnum("LSVST", selectPolicy);
        // uuid must not be null. Both keys go into one commit, so loadLastSelection sees the new
        // pair together.
        putString("LSVSU", uuid.toString());
        inBatch = false;
        editor.commit();
        editor = null;
    }
}
