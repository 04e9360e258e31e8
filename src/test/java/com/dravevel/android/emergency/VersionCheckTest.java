/*
 * Checks the app's update check at start-up against a MockWebServer that the app reaches on fixed
 * port 18093. Each test enqueues the version reply before the point where the app should ask for
 * it, then starts the main screen through Tests.start. It then checks the request path, whether a
 * dialog is offered, and what the dialog or the missing install right opens. The replies go out
 * asynchronously and arrive on the main looper, so the tests idle that looper before they assert.
 */
package com.dravevel.android.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The update check at start, against the version service at VERSION_URL. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, started in
     * setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start(18093);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Only versionCode varies between tests: 4 leads to an offer and 3 to none.
     */
    private void reply(int versionCode) {
        server.enqueue(new MockResponse().setBody("{\"versionCode\":" + versionCode
                + ",\"versionName\":\"1.3\",\"url\":\"http://updates.example/emergency.apk\"}"));
    }

    @Test
    public void newerVersionIsOffered() throws Exception {
        // With the install right granted, the check goes straight to the server instead of opening
        // the settings screen.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        reply(4);
        Tests.start("");
        assertEquals("/appserives/Services.aspx?appid=23939", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        Tests.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("1.3"));
        // Clearing here makes the next started activity the one the positive button opens, not
        // anything started at start-up.
        shadowOf(app).clearNextStartedActivities();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent update = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("http://updates.example/emergency.apk", update.getDataString());
    }

    @Test
    public void sameVersionIsNotOffered() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        reply(3);
        Tests.start("");
        server.takeRequest(5, TimeUnit.SECONDS);
        // Nothing can signal a dialog that never appears, so a fixed 300 ms sleep followed by an
        // idle gives a reply time to be delivered before the null check.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void withoutInstallRightTheSettingsScreenIsOpenedAndItsOkChecksAgain() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        // Granting these up front lets the stub's RxPermissions emit true at once without a system
        // prompt, leaving the install right as the only thing that stops the check.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.CAMERA", "android.permission.READ_CALENDAR", "android.permission.CALL_PHONE",
                "android.permission.ACCESS_COARSE_LOCATION");
        TabMainActivity activity = Tests.start("");
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        assertEquals("package:com.dravevel.android.emergency", settings.intent.getDataString());
        assertEquals(1001, settings.requestCode);

        // A cancel under 1001 and an OK under the other code 1002 must not start a check; the
        // single request counted at the end proves neither did.
        activity.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        activity.onActivityResult(1002, Activity.RESULT_OK, null);
        // Enqueued only now, because the only request should follow the OK for the settings
        // screen.
        reply(4);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        Tests.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        // Exactly one request, so the check did not also run at start-up.
        assertEquals(1, server.getRequestCount());
    }
}
