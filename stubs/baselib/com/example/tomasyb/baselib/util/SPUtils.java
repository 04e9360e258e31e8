/*
 * Stand-in for the outside library com.example.tomasyb.baselib, which no registry serves:
 * only what the app calls. The app's default SharedPreferences, where sign-in stores the user's values.
 */
package com.example.tomasyb.baselib.util;

import android.app.ActivityThread;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static SPUtils getInstance() {
        return new SPUtils(PreferenceManager.getDefaultSharedPreferences(ActivityThread.currentApplication()));
    }

    /** "" for a missing key. */
    public String getString(String key) {
        return sp.getString(key, "");
    }
}
