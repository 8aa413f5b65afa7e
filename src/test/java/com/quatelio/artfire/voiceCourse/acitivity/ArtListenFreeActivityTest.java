/*
 * Tests the new-style column's free audition on a phone-sized screen. The test copies column 11's
 * first stored lesson nine times as free lessons in the shared test server's store, then opens the
 * column page. It taps the free audition button and waits for the audition list to hold ten
 * lessons. Tapping the bottom bar must then start the checkout with the column's price.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.PayActivity;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The new-style column's free audition (免费试听). */
@RunWith(RobolectricTestRunner.class)
public class ArtListenFreeActivityTest {

    /**
     * Starts the shared test server once, before any test in this class runs.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** On a phone, a column of ten free lessons: under them the buy bar stays on screen, and 报名 opens the checkout. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void onAPhoneTheBuyBarStaysUnderTenFreeLessons() {
        HomeTestUser.signIn();
        // The column's first stored lesson is the template for the nine copies added below.
        JsonObject lesson = TestServer.store().where("voicecourses", "columnId", "11").get(0);
        for (int i = 0; i < 9; i++) {
            JsonObject more = lesson.deepCopy();
            // courseId is removed before each copy is added keyed on courseId, so no copy repeats
            // the template's id.
            more.remove("courseId");
            // Each copy is marked free with the number 1; the other tests in this package set the
            // string "1".
            more.addProperty("isFreeListen", 1);
            TestServer.store().add("voicecourses", "courseId", more);
        }
        ArtListenListNewDetialsActivity column = Robolectric.buildActivity(ArtListenListNewDetialsActivity.class,
                new Intent().putExtra("crid", "11")).setup().get();
        // The button appears only once the column's reply has been laid out, so the test waits for
        // it to exist and be shown before tapping.
        TestServer.await(() -> column.findViewById(R.id.iv_free_audition) != null && column.findViewById(R.id.iv_free_audition).isShown());
        Screen.tap(column.findViewById(R.id.iv_free_audition));
        // getNextStartedActivity consumes the intent the tap recorded, and the audition screen is
        // built from it.
        ArtListenFreeActivity free = Robolectric.buildActivity(ArtListenFreeActivity.class, shadowOf(column).getNextStartedActivity()).setup().get();
        RecyclerView lessons = free.findViewById(R.id.recycler_view_teacher);
        // Ten means the template plus its nine copies. The adapter's data list counts only the
        // lessons, while getItemCount of a BaseQuickAdapter can include header and footer rows.
        TestServer.await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) lessons.getAdapter()).getData().size() == 10);

        Screen.tap(free.findViewById(R.id.ll_bottom));
        Intent pay = shadowOf(free).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // This screen passes the price without the ¥ sign and without the 报名 suffix.
        assertEquals("49.00", pay.getStringExtra("price"));
    }
}
