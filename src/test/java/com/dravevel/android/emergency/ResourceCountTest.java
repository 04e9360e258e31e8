/*
 * Robolectric tests for resource counts: IndexFragment fetches them from a MockWebServer on port
 * 18092, and the More tab displays them. Before each test the server starts and the static list is
 * reset to empty, because that list outlives every activity and would otherwise leak between
 * tests. After each test the server shuts down. Tests.waitFor polls until the asynchronous
 * Retrofit callback has either changed the list or logged.
 */
package com.dravevel.android.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dravevel.android.emergency.index.IndexFragment;
import com.dravevel.android.emergency.index.entity.ResourceCountEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The home page loads the counts from BASE_URL, the More page shows them. */
@RunWith(RobolectricTestRunner.class)
public class ResourceCountTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(18092);
        IndexFragment.resourceList = new ArrayList<>();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String text(TabMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homePageLoadsTheCountsAndKeepsThemWhenALoadFails() throws Exception {
        server.enqueue(new MockResponse().setBody("[{\"type\":\"scenery\",\"total\":3}]"));
        Tests.start("");
        Tests.waitFor(() -> !IndexFragment.resourceList.isEmpty());
        // The service's resources/count path resolves against a base url ending in /rest/.
        assertEquals("/rest/resources/count", server.takeRequest().getPath());
        assertEquals("scenery", IndexFragment.resourceList.get(0).getType());
        assertEquals(3, IndexFragment.resourceList.get(0).getTotal());

        // Keeps the loaded list's identity; after the 500 response the field must still point at
        // this same object.
        List<ResourceCountEntity> loaded = IndexFragment.resourceList;
        server.enqueue(new MockResponse().setResponseCode(500));
        Tests.start("");
        // A failed load leaves the list untouched, so the error log ending in the status code is
        // the only sign to wait on.
        Tests.waitFor(() -> ShadowLog.getLogsForTag("LogUtils").stream().anyMatch(log -> log.msg.endsWith("500")));
        assertSame(loaded, IndexFragment.resourceList);
    }

    @Test
    public void morePageShowsTheUserAndTheCountsEachTimeItIsShown() throws Exception {
        // Five entries with no guide type. The checks below expect guide to show 0 and cultural to
        // show the cultureVenues total of 5, not museum's 9.
        server.enqueue(new MockResponse().setBody("[{\"type\":\"scenery\",\"total\":3},{\"type\":\"hotel\",\"total\":2},"
                + "{\"type\":\"travel\",\"total\":1},{\"type\":\"cultureVenues\",\"total\":5},{\"type\":\"museum\",\"total\":9}]"));
        TabMainActivity activity = Tests.start("");
        Tests.waitFor(() -> !IndexFragment.resourceList.isEmpty());
        activity.tabMainBar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The stored phone is shown masked, with four asterisks in the middle.
        assertEquals("138****5678", text(activity, R.id.more_tv_phone));
        assertEquals("城区", text(activity, R.id.more_tv_region));
        assertEquals("3", text(activity, R.id.more_tv_scenic));
        assertEquals("2", text(activity, R.id.more_tv_hotel));
        assertEquals("1", text(activity, R.id.more_tv_travel));
        assertEquals("0", text(activity, R.id.more_tv_guide));
        assertEquals("5", text(activity, R.id.more_tv_cultural));

        // A second load replaces the list with a single guide entry; waiting for size 1 tells it
        // apart from the five-entry list.
        server.enqueue(new MockResponse().setBody("[{\"type\":\"guide\",\"total\":4}]"));
        Tests.start("");
        Tests.waitFor(() -> IndexFragment.resourceList.size() == 1);
        // Leaving More and returning makes the first activity re-read the static list, now filled
        // by the newer activity. A type missing from the list shows 0, as scenery does here.
        activity.tabMainBar.getChildAt(0).performClick();
        activity.tabMainBar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4", text(activity, R.id.more_tv_guide));
        assertEquals("0", text(activity, R.id.more_tv_scenic));
    }
}
