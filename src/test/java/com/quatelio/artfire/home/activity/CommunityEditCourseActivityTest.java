/*
 * Tests the course picker that the post editor opens with an empty "list" of linked courses. The
 * picker fills rv_course from the server. One test ticks the first row and reads what the picker
 * returns. The other taps the price sort twice in a row and checks that every course is listed
 * only once.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.activity.CommunityEditCourseActivity.CourseBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CommunityEditCourseActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** "Link a course" in the post editor: the server's courses are listed; the one ticked goes back to the editor. */
    @Test
    public void theTickedCourseGoesBackToTheEditor() {
        HomeTestUser.signIn();
        CommunityEditCourseActivity courses = Robolectric.buildActivity(CommunityEditCourseActivity.class,
                new Intent().putExtra("list", new ArrayList<CourseBean>())).setup().get();
        RecyclerView list = courses.findViewById(R.id.rv_course);
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);

        // Binds row 0 by hand into a fresh view holder, so the checkbox ticked is the one bound to
        // the first course without needing layout.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        ((CheckBox) row.itemView.findViewById(R.id.check_box)).setChecked(true);
        // The second title-bar button returns the ticked courses with result code 6 under "list".
        courses.getTitleRight2Tv().performClick();

        ShadowActivity shadow = shadowOf(courses);
        assertEquals(6, shadow.getResultCode());
        ArrayList<CourseBean> linked = shadow.getResultIntent().getParcelableArrayListExtra("list");
        JsonObject first = TestServer.store().byId("courses", "courseid", "3"); // the dearest: the highest commission first
        assertEquals(1, linked.size());
        // Ids and names are compared as strings, read from the store with getAsString.
        assertEquals(first.get("courseid").getAsString(), linked.get(0).id);
        assertEquals(first.get("coursename").getAsString(), linked.get(0).name);
    }

    /** Two quick taps on the price sort, before its courses come: the list shows each course once. */
    @Test
    public void twoQuickTapsOnASortListTheCoursesOnce() {
        HomeTestUser.signIn();
        CommunityEditCourseActivity courses = Robolectric.buildActivity(CommunityEditCourseActivity.class,
                new Intent().putExtra("list", new ArrayList<CourseBean>())).setup().get();
        RecyclerView list = courses.findViewById(R.id.rv_course);
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);

        // Both taps land before the sorted reply arrives; if both replies were appended, each
        // course would show twice.
        Screen.tap(courses.findViewById(R.id.rl_price));
        Screen.tap(courses.findViewById(R.id.rl_price));
        // Waits until rows are shown and the HTTP client's dispatcher runs no calls, so both
        // replies are back.
        TestServer.await(() -> list.getAdapter().getItemCount() > 0 && HttpCallback.client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle(); // the last reply
        // The item count must equal the number of stored courses: one row per course.
        assertEquals(TestServer.store().all("courses").size(), list.getAdapter().getItemCount());
    }
}
