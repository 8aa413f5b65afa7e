/*
 * Robolectric tests of the column lesson player, run against the local test server started once
 * for the class. Each test opens ArtListenPlayActivity with the column and lesson ids in its
 * intent. It waits for the lesson detail from the server to fill the screen, then checks
 * free-audition playback, a lesson with no teacher, or checkout from the enroll bar. The store
 * entry for lesson 101 is changed in one test and put back in its finally block.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.PayActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.voiceCourse.service.PlayServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ArtListenPlayActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** A column's lesson, as the column's lesson list opens it: not bought, its free audition plays it through PlayServer. */
    @Test
    public void aFreeLessonOfAColumnNotBoughtPlaysAsAudition() {
        HomeTestUser.signIn();
        Application app = ApplicationProvider.getApplicationContext();
        // Registers a 125000 ms clip with no prepare delay for the lesson's URL. Without it the
        // shadowed MediaPlayer has no media info for that source and cannot prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestServer.start().baseUrl() + "files/lesson101.mp3"),
                new ShadowMediaPlayer.MediaInfo(125000, 0));
        PlayServer service = Robolectric.buildService(PlayServer.class).create().get();
        // Makes any bindService call for PlayServer connect to this service instance's binder. The
        // activity and the test then share one player.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayServer.class), service.onBind(new Intent()));
        Intent intent = new Intent().putExtra("columnsId", "11").putExtra("crid", "101").putExtra("courseId", "101");
        ArtListenPlayActivity play = Robolectric.buildActivity(ArtListenPlayActivity.class, intent).setup().get();
        TextView name = play.findViewById(R.id.tv_course_name);
        // The detail arrives asynchronously, so the test polls until the full lesson title shows.
        TestServer.await(() -> name.getText().toString().equals("第一讲：文艺复兴的曙光"));
        assertEquals("导师：林老师", ((TextView) play.findViewById(R.id.tv_teacher)).getText().toString());

        Screen.tap(play.findViewById(R.id.img_play));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick(); // 免费试听
        TestServer.await(() -> MusicPlayerManager.getPlayer().isPlaying());
        // The current play item's title carries the lesson id, not its name.
        assertEquals("101", AppConfig.currentPlayItem.title);
    }

    /** A lesson whose detail names no teacher still opens, with an empty teacher line. */
    @Test
    public void aLessonWithoutATeacherOpens() {
        // Removes the teacher field from the stored lesson and keeps the removed element. The
        // finally block can then restore it for the other tests.
        com.google.gson.JsonElement teacher = TestServer.store().byId("voicecourses", "courseid", "101").remove("teacher");
        try {
            ArtListenPlayActivity play = Robolectric.buildActivity(ArtListenPlayActivity.class,
                    new Intent().putExtra("columnsId", "11").putExtra("crid", "101")).setup().get();
            TextView name = play.findViewById(R.id.tv_course_name);
            TestServer.await(() -> name.getText().toString().equals("第一讲：文艺复兴的曙光"));
            // Only the fixed label prefix remains when the detail names no teacher.
            assertEquals("导师：", ((TextView) play.findViewById(R.id.tv_teacher)).getText().toString());
        } finally {
            TestServer.store().byId("voicecourses", "courseid", "101").add("teacher", teacher);
        }
    }

    /** Not bought, not a member: the enroll bar opens the checkout with the lesson's name and the column's price. */
    @Test
    public void theEnrollBarChecksOutTheLessonAtTheColumnsPrice() {
        HomeTestUser.signIn();
        // Forces the non-member case, since the enroll bar's behaviour depends on the membership
        // flag.
        AppConfig.isVip = 0;
        ArtListenPlayActivity play = Robolectric.buildActivity(ArtListenPlayActivity.class,
                new Intent().putExtra("columnsId", "11").putExtra("crid", "101")).setup().get();
        // The column price reaching the amount view shows that the detail has loaded.
        TestServer.await(() -> ((TextView) play.findViewById(R.id.amount)).getText().toString().contains("49.00"));
        Screen.tap(play.findViewById(R.id.ll_bottom));
        // Builds the checkout from the exact intent the tap started, so it sees the same extras.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(play).getNextStartedActivity()).setup().get();
        // The checkout shows the shorter lesson name, not the full title from tv_course_name.
        assertEquals("第一讲：文艺复兴", ((TextView) pay.findViewById(R.id.tv_trade_name)).getText().toString());
        assertEquals("49.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
    }
}
