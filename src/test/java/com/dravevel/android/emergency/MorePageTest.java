/*
 * Robolectric tests for the More page. They check which rows an auth string shows, which screen
 * each row opens, and how the web screen loads its page and passes a picked file back. The helpers
 * start TabMainActivity through Tests.start with an auth string, click a bottom-bar tab and drain
 * the main looper. open clicks a view and returns the next intent the application recorded as
 * started. The More tab's index depends on auth, because tabs the auth does not allow are left out
 * of the bar.
 */
package com.dravevel.android.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravevel.android.emergency.more.cultural.CulturalActivity;
import com.dravevel.android.emergency.more.guide.GuideActivity;
import com.dravevel.android.emergency.more.hotel.HotelActivity;
import com.dravevel.android.emergency.more.map.ElectronicMapActivity;
import com.dravevel.android.emergency.more.scenic.ScenicActivity;
import com.dravevel.android.emergency.more.setting.SettingActivity;
import com.dravevel.android.emergency.more.team.TeamActivity;
import com.dravevel.android.emergency.more.travel.TravelActivity;
import com.dravevel.android.emergency.more.weather.WeatherActivity;
import com.dravevel.android.emergency.view.webview.BaseWebFileActivity;
import com.example.tomasyb.baselib.widget.HeadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The More page's rows, shown by the build's ids and auth, and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class MorePageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * tab is the More tab's position in the bar for this auth: 3 when all four tabs show, 1 when
     * only home and More remain.
     */
    private static TabMainActivity morePage(String auth, int tab) {
        TabMainActivity activity = Tests.start(auth);
        activity.tabMainBar.getChildAt(tab).performClick();
        // Drains queued main-thread work so the fragment transaction from the click has run before
        // any view is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertVisibility(TabMainActivity activity, int visibility, int... ids) {
        for (int id : ids) {
            // The id's entry name is the assertion message, so a failure names the row.
            assertEquals(activity.getResources().getResourceEntryName(id), visibility, activity.findViewById(id).getVisibility());
        }
    }

    /** Clicks the view and returns the intent it starts. */
    private Intent open(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null if the click started no activity, which would then fail at getComponent in
        // the callers.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void rowsFollowTheBuildsIdsAndAuth() {
        // An empty auth shows all four tabs, so More is at index 3.
        TabMainActivity activity = morePage("", 3);
        assertVisibility(activity, View.VISIBLE, R.id.more_ll_scenic, R.id.more_ll_weather, R.id.more_ll_hotel,
                R.id.more_ll_travel, R.id.more_ll_guide, R.id.more_ll_team, R.id.more_ll_zhusu, R.id.more_ll_traffic);
        assertVisibility(activity, View.GONE, R.id.ll_report, R.id.ll_cultural, R.id.ll_xiz, R.id.more_ll_map,
                R.id.more_ll_statistic);

        // With app_hotel and app_guide only home and More are in the bar, so More is at index 1;
        // the hotel, guide and zhusu rows must stay visible while the others hide.
        activity = morePage("app_hotel,app_guide", 1);
        assertVisibility(activity, View.VISIBLE, R.id.more_ll_hotel, R.id.more_ll_guide, R.id.more_ll_zhusu);
        assertVisibility(activity, View.GONE, R.id.more_ll_scenic, R.id.more_ll_weather, R.id.more_ll_travel,
                R.id.more_ll_team, R.id.ll_report, R.id.ll_cultural);
    }

    @Test
    public void rowsOpenTheirScreens() {
        TabMainActivity activity = morePage("", 3);
        // rows and screens are parallel arrays: the row at index i must open the screen at index
        // i. performClick runs the listener even for rows that are GONE, so hidden rows are
        // checked too.
        int[] rows = {R.id.more_ll_scenic, R.id.more_ll_weather, R.id.more_ll_hotel, R.id.more_ll_travel,
                R.id.more_ll_guide, R.id.more_ll_team, R.id.more_ll_cultural, R.id.more_ll_map};
        Class<?>[] screens = {ScenicActivity.class, WeatherActivity.class, HotelActivity.class, TravelActivity.class,
                GuideActivity.class, TeamActivity.class, CulturalActivity.class, ElectronicMapActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), open(activity.findViewById(rows[i])).getComponent().getClassName());
        }

        int[] webRows = {R.id.more_ll_statistic, R.id.iv_report, R.id.iv_query, R.id.ll_xiz, R.id.more_ll_traffic,
                R.id.more_ll_zhusu};
        // titles is parallel to webRows. Only iv_report's url is checked in full; ll_xiz's url
        // must end with the region parameter 540000.
        String[] titles = {"统计分析", "应急事件上报", "应急事件查询", "云瞰西藏", "交通数据分析", "住宿数据分析"};
        for (int i = 0; i < webRows.length; i++) {
            Intent web = open(activity.findViewById(webRows[i]));
            assertEquals(BaseWebFileActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(titles[i], web.getStringExtra("title"));
            if (webRows[i] == R.id.iv_report) {
                assertEquals("http://emer.example/emer/event.html", web.getStringExtra("url"));
            } else if (webRows[i] == R.id.ll_xiz) {
                assertEquals(true, web.getStringExtra("url").endsWith("&region=540000"));
            }
        }

        HeadView head = activity.findViewById(R.id.more_head);
        // The header child at index 2 must open the settings screen.
        assertEquals(SettingActivity.class.getName(), open(head.getChildAt(2)).getComponent().getClassName());
    }

    @Test
    public void webScreenShowsItsTitleLoadsItsUrlAndHandsAPickedFileToThePage() {
        // Starts the web screen directly with both extras, as a row click would.
        Intent intent = new Intent(app, BaseWebFileActivity.class)
                .putExtra("url", "http://emer.example/emer/event.html").putExtra("title", "应急事件上报");
        BaseWebFileActivity activity = Robolectric.buildActivity(BaseWebFileActivity.class, intent).setup().get();
        HeadView head = activity.findViewById(R.id.head);
        // The test reads the title from the header's child at index 1.
        assertEquals("应急事件上报", ((TextView) head.getChildAt(1)).getText().toString());
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("http://emer.example/emer/event.html", shadowOf(webView).getLastLoadedUrl());

        // A minimal FileChooserParams whose createIntent returns a GET_CONTENT intent, which the
        // activity must start unchanged.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[0]; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
        };
        // handed collects every value given to the page callback, so the first pick lands at index
        // 0 and the cancel at index 1.
        List<Uri[]> handed = new ArrayList<>();
        Uri file = Uri.parse("content://files/photo.jpg");
        // Calls the installed chrome client as the page would, with handed::add as its callback.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, handed::add, params);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A RESULT_OK carrying the file Uri must reach the page wrapped in a one-element array.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, handed.get(0)[0]);

        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, handed::add, params);
        // A cancel with null data must reach the callback as null rather than an empty array.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(handed.get(1));
    }
}
