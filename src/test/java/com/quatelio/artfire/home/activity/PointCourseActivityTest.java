/*
 * Tests the course list shown for the points task against a local test server. The first test
 * waits for beanList to fill and checks that the list holds every stored course with the newest
 * first. It then taps that course and checks that SeriesDetailActivity2 opens with its id. The
 * second stores an extra, newer course, pulls the list to refresh, checks the new course comes
 * first and removes it again afterwards.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.home.HomeTestUser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointCourseActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void listsEveryCourseNewestFirstAndOpensThePickedOnesDetail() {
        HomeTestUser.signIn();
        // as the points page's "share a course" task opens it (PointBenefitsActivity)
        PointCourseActivity courses = Robolectric.buildActivity(PointCourseActivity.class).setup().get();
        ListView list = courses.findViewById(R.id.lv_bl);
        // Polling beanList waits until the first reply has been applied.
        TestServer.await(() -> !courses.beanList.isEmpty());

        // The ListView's adapter counts footer views too, so they are subtracted; the remaining
        // rows must equal all stored courses.
        assertEquals(TestServer.store().all("courses").size(), list.getAdapter().getCount() - list.getFooterViewsCount());
        // seed: course 2 is the newest one, a series course
        TextView first = list.getAdapter().getView(0, null, list).findViewById(R.id.course_name);
        assertEquals(TestServer.store().byId("courses", "courseid", "2").get("coursename").getAsString(),
                first.getText().toString());

        // A row freshly inflated by getView carries the click handler, so clicking its
        // ll_home_free_limit starts the detail screen.
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll_home_free_limit).performClick();
        Intent detail = shadowOf(courses).getNextStartedActivity();
        assertEquals(SeriesDetailActivity2.class.getName(), detail.getComponent().getClassName());
        // crid carries the course id, 2 for the seeded newest course.
        assertEquals("2", detail.getStringExtra("crid"));
    }

    /** Pulled down, the list starts again from the newest course: one stored meanwhile comes first. */
    @Test
    public void aPullShowsTheCourseAddedMeanwhileFirst() {
        HomeTestUser.signIn();
        PointCourseActivity courses = Robolectric.buildActivity(PointCourseActivity.class).setup().get();
        ListView list = courses.findViewById(R.id.lv_bl);
        TestServer.await(() -> !courses.beanList.isEmpty());
        // The copy starts from course 2, so it is a series course with all fields filled; only the
        // id, name and start time change.
        JsonObject course = TestServer.store().byId("courses", "courseid", "2").deepCopy();
        course.addProperty("courseid", 100);
        course.addProperty("coursename", "速写入门");
        // A start time 1000 later than the newest seed makes the copy the newest course, so it
        // should sort first.
        course.addProperty("coursestarttime", course.get("coursestarttime").getAsLong() + 1000);
        TestServer.store().all("courses").add(course);
        try {
            SmartRefreshLayout pull = courses.findViewById(R.id.smartrefresh);
            // A pull refreshes only from the top of the list, so the list is dragged down until it
            // can no longer scroll up.
            while (list.canScrollVertically(-1)) {
                Screen.drag(pull, 400); // back to the top first, as a finger does
            }
            Screen.drag(pull, 400);
            // The refresh reply arrives asynchronously; once the layout stops refreshing, the
            // adapter holds the reloaded list.
            TestServer.await(() -> !pull.isRefreshing());

            TextView first = list.getAdapter().getView(0, null, list).findViewById(R.id.course_name);
            assertEquals("速写入门", first.getText().toString());
            assertEquals(TestServer.store().all("courses").size(), list.getAdapter().getCount() - list.getFooterViewsCount());
        } finally {
            // Removing the copy in finally keeps the store as seeded for other tests, even when an
            // assertion fails.
            TestServer.store().all("courses").remove(course);
        }
    }
}
