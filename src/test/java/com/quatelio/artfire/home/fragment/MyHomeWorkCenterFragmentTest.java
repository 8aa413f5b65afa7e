/*
 * Checks the two pages of MyHomeWorkCenterActivity's pager: page 0 lists works waiting for a
 * comment and page 1 those already commented. homework() stores each work as a "voicediscussions"
 * row by user "2" on a given series. The first test expects the work on series "2" on neither page
 * it checks, and the second checks how a hand-in time is shown.
 */
package com.quatelio.artfire.home.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonParser;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.activity.MyHomeWorkCenterActivity;

import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The teacher's homework centre (MyHomeWorkCenterActivity): works of the teacher's series, to comment and commented. */
@RunWith(RobolectricTestRunner.class)
public class MyHomeWorkCenterFragmentTest {

    /**
     * Starts the server once for both tests.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void listsTheWorksOfTheTeachersSeriesByWhetherTheyAreCommented() {
        HomeTestUser.signIn();
        // Three works: one on series 1 with no images, one on series 1 whose image entry holds a
        // comment, and one on series 2.
        homework("1", "学生甲", "[]");
        homework("1", "学生乙", "[{\"dcfurl1\": \"\", \"commentlist\": [{\"content\": \"很好\"}]}]");
        homework("2", "学生丙", "[]");

        MyHomeWorkCenterActivity center = Robolectric.buildActivity(MyHomeWorkCenterActivity.class).setup().get();
        ViewPager pager = center.findViewById(R.id.view_pager);
        View waiting = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        TestServer.await(() -> HomeTestUser.texts(waiting).contains("学生甲"));
        // The waiting page must leave out the commented work and the one on series 2.
        assertFalse(HomeTestUser.texts(waiting).contains("学生乙") || HomeTestUser.texts(waiting).contains("学生丙"));

        // Selecting page 1 before reading its view.
        pager.setCurrentItem(1);
        View commented = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        TestServer.await(() -> HomeTestUser.texts(commented).contains("学生乙"));
        assertFalse(HomeTestUser.texts(commented).contains("学生甲"));
    }

    /** A work handed in at half past three in the afternoon shows 15:30. */
    @Test
    public void aWorkHandedInInTheAfternoonShowsItsTwentyFourHourTime() {
        HomeTestUser.signIn();
        // The default time zone is used, and set() keeps the current seconds, so the minute stays
        // 30.
        Calendar at = Calendar.getInstance();
        at.set(2025, Calendar.DECEMBER, 16, 15, 30);
        TestServer.store().add("voicediscussions", "dcid", new JsonParser().parse("{\"umiid\": \"2\", \"crsid\": \"1\","
                + " \"o1\": {\"dcishomework\": \"1\", \"dcpubtime\": " + at.getTimeInMillis() + "}, \"o2\": {\"umalias\": \"学生丁\"}, \"l1\": []}").getAsJsonObject());

        MyHomeWorkCenterActivity center = Robolectric.buildActivity(MyHomeWorkCenterActivity.class).setup().get();
        View waiting = ((FragmentPagerAdapter) ((ViewPager) center.findViewById(R.id.view_pager)).getAdapter()).getItem(0).getView();
        TestServer.await(() -> HomeTestUser.texts(waiting).contains("学生丁"));
        // The day with 15:30 must show in 24-hour form, so the afternoon hour shows as 15, not 03;
        // the failure message is the whole text found.
        assertTrue(HomeTestUser.texts(waiting), HomeTestUser.texts(waiting).contains("2025.12.16 15:30"));
    }

    /**
     * images is put raw into l1, so it must be valid JSON array text; every work gets the same
     * fixed dcpubtime.
     */
    private static void homework(String series, String author, String images) {
        TestServer.store().add("voicediscussions", "dcid", new JsonParser().parse("{\"umiid\": \"2\", \"crsid\": \"" + series + "\","
                + " \"o1\": {\"dcishomework\": \"1\", \"dcpubtime\": 1765900000000}, \"o2\": {\"umalias\": \"" + author + "\"}, \"l1\": " + images + "}").getAsJsonObject());
    }
}
