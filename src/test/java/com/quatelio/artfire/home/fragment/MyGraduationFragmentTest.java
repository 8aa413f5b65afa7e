/*
 * Checks the two pages of MyGraduationActivity's pager against series the user paid for: page 0
 * lists those with a passed homework and page 1 the rest. The second test closes the page while
 * its request is still unanswered and checks that the late reply breaks nothing.
 */
package com.quatelio.artfire.home.fragment;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.activity.MyGraduationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My diplomas (MyGraduationActivity): the bought series whose homework a teacher passed, and the others. */
@RunWith(RobolectricTestRunner.class)
public class MyGraduationFragmentTest {

    /**
     * Starts the server once for both tests.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void aSeriesWithAPassedWorkIsGraduated() {
        JsonObject user = HomeTestUser.signIn();
        // Each series gets a paid order and one homework by the user, passed only for series "1",
        // so series 1 belongs on page 0 and series 2 on page 1.
        for (String series : new String[]{"1", "2"}) {
            JsonObject order = new JsonObject();
            order.addProperty("seriesid", series);
            TestServer.store().newOrder(user, order).addProperty("paystate", 1);
            TestServer.store().add("voicediscussions", "dcid", new JsonParser().parse("{\"umiid\": \"1\", \"crsid\": \"" + series + "\","
                    + " \"o1\": {\"dcishomework\": \"1\", \"ispass\": " + (series.equals("1") ? 1 : 0) + "}, \"o2\": {}, \"l1\": []}").getAsJsonObject());
        }

        MyGraduationActivity diplomas = Robolectric.buildActivity(MyGraduationActivity.class).setup().get();
        ViewPager pager = diplomas.findViewById(R.id.view_pager);
        // Page 0's fragment view is where the graduated series are expected.
        View graduated = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        TestServer.await(() -> HomeTestUser.texts(graduated).contains("零基础素描系统课"));
        assertFalse(HomeTestUser.texts(graduated).contains("水彩进阶：光与色"));

        // Selecting page 1 before reading its view.
        pager.setCurrentItem(1);
        View studying = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        TestServer.await(() -> HomeTestUser.texts(studying).contains("水彩进阶：光与色"));
        assertFalse(HomeTestUser.texts(studying).contains("零基础素描系统课"));
    }

    /** A user with no diplomas leaves the page before its empty list comes: nothing breaks. */
    @Test
    public void leavingBeforeAnEmptyListComesBreaksNothing() {
        // User "3" is signed in through the store, and its id and token are copied into AppConfig
        // by hand.
        JsonObject user = TestServer.store().signIn(TestServer.store().byId("users", "umiid", "3"));
        AppConfig.userUmiid = "3";
        AppConfig.userUtoken = user.get("utoken").getAsString();
        synchronized (TestServer.store()) { // the stand-in answers once the page is gone, as a slow network does
            // The whole life of the page, from setup to destroy, runs inside the block.
            Robolectric.buildActivity(MyGraduationActivity.class).setup().pause().stop().destroy();
        }
        // Waits until the HTTP client has no calls running, so the reply has come back after the
        // page was destroyed.
        TestServer.await(() -> HttpCallback.client.dispatcher().runningCallsCount() == 0);
        // Runs whatever the late reply posted to the main thread; the test passes if nothing
        // throws.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
