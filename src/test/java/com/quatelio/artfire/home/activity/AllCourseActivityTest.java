/*
 * Starts the shared test server once for the class, then drives the course list screen under
 * Robolectric. It waits until the list holds more rows than its footers, checks the first row's
 * name against the first stored course, and checks that clicking that row starts the detail screen
 * with the course's id.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllCourseActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The new user's "buy a course" task opens all courses: the boutique page lists the server's courses and opens one. */
    @Test
    public void listsTheBoutiqueCoursesAndOpensOne() {
        AllCourseActivity all = Robolectric.buildActivity(AllCourseActivity.class).setup().get();
        ListView list = all.findViewById(R.id.lv_bl);
        // The adapter is filled after the server answers. Comparing with getFooterViewsCount means
        // an adapter that holds only footers does not count as loaded.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getFooterViewsCount());

        String first = TestServer.store().all("courses").get(0).get("coursename").getAsString();
        assertEquals(first, ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.course_name)).getText().toString());
        // A null view is enough here: performItemClick hands position 0 to the list's item click
        // listener, which is what starts the detail screen.
        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(all).getNextStartedActivity();
        assertEquals(BoutiqueDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(TestServer.store().all("courses").get(0).get("courseid").getAsString(), detail.getStringExtra("crid"));
    }
}
