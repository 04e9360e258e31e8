/*
 * Robolectric tests of TabMainActivity. They cover which tabs an auth string yields, how tab
 * clicks show and hide fragments, what survives recreation, the back-to-exit timing and the
 * runtime permission request. Activities are started through Tests.start with an auth string. Each
 * click is followed by idling the main looper so fragment transactions have run before the
 * assertions. Log checks read Robolectric's captured log entries for the LogUtils tag.
 */
package com.dravevel.android.emergency;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.android.emergency.index.IndexFragment;
import com.dravevel.android.emergency.more.MoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabMainActivityTest {

    /**
     * Reads each tab's label from the TextView at child index 1 of its LinearLayout, giving the
     * titles in bar order.
     */
    private static String[] tabs(TabMainActivity activity) {
        String[] titles = new String[activity.tabMainBar.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((TextView) ((LinearLayout) activity.tabMainBar.getChildAt(i)).getChildAt(1)).getText().toString();
        }
        return titles;
    }

    private static boolean logged(String msg) {
        // Matches whole messages only, so a longer message containing the text does not count.
        return ShadowLog.getLogsForTag("LogUtils").stream().anyMatch(log -> log.msg.equals(msg));
    }

    @Test
    public void opensOnHomePageWithTabsThatAuthAllows() {
        TabMainActivity activity = Tests.start("");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.indexFragment.isAdded());
        assertTrue(activity.tabMainBar.getChildAt(0).isSelected());
        assertArrayEquals(new String[]{"首页", "视频", "监测", "更多"}, tabs(activity));
        // An empty auth and an auth naming both app_video and app_monitor give all four tabs.
        // app_hotel alone leaves only home and More, so the video and monitor tabs depend on those
        // two auth names.
        assertArrayEquals(new String[]{"首页", "视频", "监测", "更多"}, tabs(Tests.start("app_video,app_monitor,app_hotel")));
        assertArrayEquals(new String[]{"首页", "更多"}, tabs(Tests.start("app_hotel")));
        assertArrayEquals(new String[]{"首页", "视频", "更多"}, tabs(Tests.start("app_video")));
        assertArrayEquals(new String[]{"首页", "监测", "更多"}, tabs(Tests.start("app_monitor")));
    }

    @Test
    public void tabShowsItsPageAndHidesThePageBefore() {
        TabMainActivity activity = Tests.start("");
        activity.tabMainBar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.moreFragment, activity.getSupportFragmentManager().findFragmentByTag("more"));
        assertTrue(activity.indexFragment.isHidden());
        assertFalse(activity.moreFragment.isHidden());
        assertTrue(activity.tabMainBar.getChildAt(3).isSelected());
        assertFalse(activity.tabMainBar.getChildAt(0).isSelected());

        // Clicking the tab that is already selected must leave its page shown.
        activity.tabMainBar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.moreFragment.isHidden());

        activity.tabMainBar.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.moreFragment.isHidden());
        assertFalse(activity.indexFragment.isHidden());
        assertTrue(activity.tabMainBar.getChildAt(0).isSelected());
    }

    @Test
    public void recreatedActivityReusesItsPagesAndStaysOnTheOneShown() {
        // Tests.start runs first; the activity below is built directly and then recreated.
        Tests.start("");
        ActivityController<TabMainActivity> controller = Robolectric.buildActivity(TabMainActivity.class).setup();
        controller.get().tabMainBar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate saves and restores state. Two children in the container means the home and More
        // pages were reused, not added a second time.
        TabMainActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.tabMainFragment.getChildCount());
        assertTrue(activity.tabMainBar.getChildAt(3).isSelected());
        // Tab 1 then adds the video page and hides the restored More page, which is found by its
        // tag.
        activity.tabMainBar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("more").isHidden());
        assertFalse(activity.videoFragment.isHidden());
    }

    @Test
    public void pageOfAFewTabsIsAddedWithItsOwnTag() {
        // With app_monitor the bar holds three tabs, so index 2 is More; it must be added under
        // the more tag, and no video page may exist.
        TabMainActivity activity = Tests.start("app_monitor");
        activity.tabMainBar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("more") instanceof MoreFragment);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("video"));
    }

    @Test
    public void secondBackWithinTwoSecondsLeaves() throws InterruptedException {
        TabMainActivity activity = Tests.start("");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Only ACTION_DOWN is dispatched. The first press is consumed and shows the toast, and the
        // activity stays open.
        assertTrue(activity.dispatchKeyEvent(back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // After more than two seconds the next press counts as a first press again, so the
        // activity stays; the press right after it finishes the activity.
        Thread.sleep(2100);
        activity.dispatchKeyEvent(back);
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void asksForTheSixPermissionsAndLogsTheOutcome() {
        String[] six = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_CALENDAR, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        TabMainActivity activity = Tests.start("");
        assertArrayEquals(six, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // One denial among the six answers must log failure and never log success.
        int[] answers = {0, 0, 0, PackageManager.PERMISSION_DENIED, 0, 0};
        activity.onRequestPermissionsResult(42, six, answers);
        assertTrue(logged("获取权限失败"));
        assertFalse(logged("获取权限成功"));

        // With all six granted before start, a fresh activity logs success without the test
        // passing any answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(six);
        Tests.start("");
        assertTrue(logged("获取权限成功"));
    }
}
