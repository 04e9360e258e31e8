/*
 * Starts TabMainActivity under Robolectric as a signed-in user, prints the visible screen as text,
 * then replays taps given in a system property. Preference values come from -D properties with
 * defaults, and installs are allowed so the update check gets past the permission step. An update
 * dialog, if shown, is printed with its buttons. Each tap is a tab index or a view id name. After
 * each one the looper settles, then either the same activity is printed again or, if the tap
 * started an activity, that screen is built from the intent and printed.
 */
package com.dravevel.android.emergency;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start, not a test (start.sh runs it): launches TabMainActivity in Robolectric with a
 * signed-in user's values put where sign-in puts them (-Dphone, -Dauth, -Darea_selected, -Dregion),
 * with installs allowed as the update check asks, and prints what the screen shows (* marks the selected tab). -Dtap="3 more_ll_scenic" then taps
 * tab 3 and the view with that id, printing the screen after each tap.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the values are stored before the activity reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("phone", System.getProperty("phone", "13812345678"))
                .putString("auth", System.getProperty("auth", ""))
                .putString("area_selected", System.getProperty("area_selected", "城区"))
                .putString("region", System.getProperty("region", "540000"))
                .commit();
        // With installs allowed, checkUpdatePermission goes straight to checkUpdate instead of
        // opening the unknown-sources settings page.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        // Drops intents started during launch so the check after each tap sees only what that tap
        // started.
        shadowOf(app).clearNextStartedActivities();
        settle();
        print(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog is printed only if the update check found a newer version and the dialog is
        // still open.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage()
                    + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                    + "] [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
        }
        // Splitting an empty property yields one empty token, which is skipped; names are
        // separated by any run of whitespace.
        for (String tap : System.getProperty("tap", "").trim().split("\\s+")) {
            if (tap.isEmpty()) {
                continue;
            } else if (tap.matches("\\d+")) {
                activity.tabMainBar.getChildAt(Integer.parseInt(tap)).performClick();
            } else {
                View view = activity.findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName()));
                // A view that cannot be found or is not on screen is reported and skipped, so the
                // remaining taps still run.
                if (view == null || !view.isShown()) {
                    System.out.println("== " + tap + " is not shown");
                    continue;
                }
                view.performClick();
            }
            settle();
            // Null means the tap started nothing, as with a tab switch, so the current screen is
            // printed again.
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started == null) {
                print(activity);
            } else {
                // The started screen is built from the intent itself, so its extras, such as a web
                // page's title and url, are applied.
                Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                print(Robolectric.buildActivity(screen, started).setup().get());
            }
        }
    }

    /**
     * Idles the main looper 50 times with 20 ms sleeps, about one second, so background callbacks
     * like the count fetch and update check can post back and run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth-first and skips any subtree whose root is not VISIBLE. A non-empty
     * TextView prints its text, marked with * when selected; a WebView prints its last loaded url.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println((view.isSelected() ? "  *" : "   ") + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            System.out.println("   web page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
