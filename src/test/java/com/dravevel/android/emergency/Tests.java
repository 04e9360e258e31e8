package com.dravevel.android.emergency;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** What the tests share: a signed-in user, the main screen as the app starts it, waiting for a reply. */
public class Tests {

    /**
     * commit() writes synchronously, so the sign-in values are stored before the activity is
     * built, started and resumed.
     */
    public static TabMainActivity start(String auth) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("phone", "13812345678")
                .putString("auth", auth)
                .putString("area_selected", "城区")
                .putString("region", "540000")
                .commit();
        return Robolectric.buildActivity(TabMainActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds, for at most 5 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // This runs at most 250 rounds of 20 ms, about 5 s. It returns quietly on timeout, so
        // callers must assert afterwards.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // This runs what was posted during the last sleep, even after a timeout.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
