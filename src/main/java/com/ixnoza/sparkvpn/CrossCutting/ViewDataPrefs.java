/*
 * Opens the app-private "_vdPref" SharedPreferences file; all reading and writing comes from
 * PreferenceStore.
 */
package com.ixnoza.sparkvpn.CrossCutting;

import android.content.Context;

import prefs.PreferenceStore;

public final class ViewDataPrefs extends PreferenceStore {
    public ViewDataPrefs(Context context) {
        super(context.getSharedPreferences(context.getPackageName() + "_vdPref", Context.MODE_PRIVATE));
    }
}
