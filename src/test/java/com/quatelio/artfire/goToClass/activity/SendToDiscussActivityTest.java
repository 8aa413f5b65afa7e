/*
 * Tests SendToDiscussActivity posting to the test server. The first test opens the screen for
 * course 3, marks the post as homework, sends it, and checks the result code and the stored
 * record's content, homework flag and author. The second opens DiscussActivity for a series
 * lesson, follows the intent it starts into SendToDiscussActivity, and checks that the stored post
 * carries the series id as crsid.
 */
package com.quatelio.artfire.goToClass.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;

/** Handing in homework from the discussion area: posted to the course as homework, the screen closes with result 1. */
@RunWith(RobolectricTestRunner.class)
public class SendToDiscussActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void handsInHomeworkToTheCourse() {
        Store store = TestServer.store();
        // This does inline what DiscussTestData.signIn does.
        JsonObject user = store.signIn(store.newUser("13700000511"));
        AppConfig.userUmiid = Store.text(user, "umiid");
        AppConfig.userUtoken = Store.text(user, "utoken");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendToDiscussActivity.class).putExtra("curid", "3");
        SendToDiscussActivity screen = Robolectric.buildActivity(SendToDiscussActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.edt_content)).setText("@老师 牡丹的叶子这样画对吗");
        // Tapping tv_task turns the homework flag on, which the stored dcishomework of "1"
        // confirms.
        Screen.tap(screen.findViewById(R.id.tv_task));
        // The title's right text acts as the send button.
        screen.getTitleRightTv().performClick();

        // The result code is read only after the screen starts finishing, which happens once the
        // post has been answered.
        TestServer.await(screen::isFinishing);
        assertEquals(1, shadowOf(screen).getResultCode());
        // get(0) takes the first course-3 record and throws if nothing was posted.
        JsonObject posted = store.where("voicediscussions", "crid", "3").get(0);
        // The expected content lacks the leading "@" that was typed, so the stored text differs
        // from the input by that character.
        assertEquals("老师 牡丹的叶子这样画对吗", Store.text(posted.getAsJsonObject("o1"), "dccontent"));
        assertEquals("1", Store.text(posted.getAsJsonObject("o1"), "dcishomework"));
        assertEquals(AppConfig.userUmiid, Store.text(posted, "umiid"));
    }

    /** A post written from a series lesson's discussion area is tied to the series. */
    @Test
    public void aPostFromASeriesLessonIsTiedToTheSeries() {
        DiscussTestData.signIn("13700000516");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussActivity.class)
                .putExtra("seriesid", "1").putExtra("crid", "5").putExtra("isTeacher", false);
        DiscussActivity discuss = Robolectric.buildActivity(DiscussActivity.class, intent).setup().visible().get();
        // The send screen is built from the intent DiscussActivity actually started, so the
        // seriesid and crid extras reach it the way they would in the app.
        Screen.tap(discuss.getTitleRightTv());
        SendToDiscussActivity screen = Robolectric.buildActivity(SendToDiscussActivity.class,
                shadowOf(discuss).getNextStartedActivity()).setup().visible().get();
        ((EditText) screen.findViewById(R.id.edt_content)).setText("第五课的明暗交界线怎么找");
        Screen.tap(screen.getTitleRightTv());

        TestServer.await(screen::isFinishing);
        JsonObject posted = TestServer.store().where("voicediscussions", "crid", "5").get(0);
        // crsid "1" matches the seriesid extra handed to DiscussActivity.
        assertEquals("1", Store.text(posted, "crsid"));
    }
}
