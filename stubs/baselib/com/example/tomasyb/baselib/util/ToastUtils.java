/*
 * Stand-in for the outside library com.example.tomasyb.baselib, which no registry serves:
 * only what the app calls.
 */
package com.example.tomasyb.baselib.util;

import android.app.ActivityThread;
import android.widget.Toast;

public class ToastUtils {

    public static void showLong(String text) {
        Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_LONG).show();
    }
}
