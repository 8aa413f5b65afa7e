/*
 * Checks that the course list screen, opened with flag 4, shows a course the new user has bought.
 * A signed-in user gets a stored order for course 1 with paystate 1. The test waits for the list
 * adapter to hold more than one item, then reads the list's texts. The course name must appear
 * there, and 水彩 must not.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCourseActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void listsTheBoughtCoursesOfTheFirstTab() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000903"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        JsonObject order = new JsonObject();
        order.addProperty("courseid", "1");
        // newOrder's result is changed in place, so the paystate set here is what the screen's
        // request finds in the store.
        TestServer.store().newOrder(me, order).addProperty("paystate", 1);

        MyCourseActivity screen = Robolectric.buildActivity(MyCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class).putExtra("flag", "4")).setup().get();
        // The null check covers the list not yet being in the layout, and a count above one is
        // this test's sign that the rows have loaded.
        TestServer.await(() -> screen.findViewById(R.id.lv_bl) != null
                && ((ListView) screen.findViewById(R.id.lv_bl)).getAdapter().getCount() > 1);
        String shown = HomeTestUser.texts(screen.findViewById(R.id.lv_bl));
        assertTrue(shown, shown.contains("素描入门：几何体结构"));
        assertTrue(shown, !shown.contains("水彩"));
    }
}
