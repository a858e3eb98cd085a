/*
 * Opens the app-private "_udPref" SharedPreferences file; all reading and writing comes from
 * PreferenceStore.
 */
package com.ixnoza.sparkvpn.CrossCutting;

import android.content.Context;

import prefs.PreferenceStore;

public final class UserDataPrefs extends PreferenceStore {

    public UserDataPrefs(Context context) {
        super(context.getSharedPreferences(context.getPackageName() + "_udPref", Context.MODE_PRIVATE));
    }
}
