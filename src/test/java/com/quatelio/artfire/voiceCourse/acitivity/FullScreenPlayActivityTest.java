/*
 * Tests of the full-screen player reached from a voice lesson's detail screen. Each test gives a
 * stored lesson a covertrack of one picture, opens VoiceCoureseDetailActivity2 for it and taps
 * tv_title_right2. It then builds FullScreenPlayActivity from the intent that tap started. One
 * test sends feedback through the player's popup form and finds it in the server store under the
 * lesson and its column. The other uses a copy of the lesson with an empty columnId and checks
 * that no feedback control is shown.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class FullScreenPlayActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** A free lesson's full-screen player, opened from the lesson: feedback on the lesson reaches the server. */
    @Test
    public void feedbackOnTheLessonIsSent() {
        HomeTestUser.signIn();
        JsonObject picture = new JsonObject(); // pictures along the voice: the lesson offers the full screen
        picture.addProperty("imageid", "1");
        picture.addProperty("imgurl", TestServer.start().baseUrl() + "files/course.png");
        picture.addProperty("location", 0);
        JsonArray track = new JsonArray();
        track.add(picture);
        // The covertrack added to lesson 101 stays in the store after this test.
        TestServer.store().byId("voicecourses", "courseid", "101").add("covertrack", track);
        VoiceCoureseDetailActivity2 lesson = Robolectric.buildActivity(VoiceCoureseDetailActivity2.class,
                new Intent().putExtra("crid", "101")).setup().get();
        TestServer.await(() -> HomeTestUser.texts(lesson.getWindow().getDecorView()).contains("第一讲：文艺复兴"));
        Screen.tap(lesson.findViewById(R.id.tv_title_right2));
        Intent full = shadowOf(lesson).getNextStartedActivity();
        assertEquals(FullScreenPlayActivity.class.getName(), full.getComponent().getClassName());

        FullScreenPlayActivity player = Robolectric.buildActivity(FullScreenPlayActivity.class, full).setup().get();
        Screen.tap(player.findViewById(R.id.tv_feedback));
        // The feedback form opens as a popup window, so its views are found through the latest
        // popup, not the activity.
        View form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) form.findViewById(R.id.edit_content)).setText("第三张插图对不上");
        ((EditText) form.findViewById(R.id.edit_contactway)).setText("13700000061");
        // Waits until the popup has been laid out with a real height, so the tap on submit can
        // land.
        TestServer.await(() -> form.getHeight() > 0);
        Screen.tap(form.findViewById(R.id.tv_submit)); // 提交
        TestServer.await(() -> "反馈提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // Finds the stored feedback by the contact number entered above and takes the first match.
        JsonObject feedback = TestServer.store().where("feedbacks", "contactway", "13700000061").get(0);
        assertEquals("第三张插图对不上", Store.text(feedback, "content"));
        // The lesson id is stored as the submodule and column 11 as the module.
        assertEquals("101", Store.text(feedback, "submoduleid"));
        assertEquals("11", Store.text(feedback, "moduleid"));
    }

    /** A lesson in no column: its full-screen player offers no feedback, nor once its controls are hidden and shown again. */
    @Test
    public void aLessonInNoColumnOffersNoFeedback() {
        HomeTestUser.signIn();
        // A deep copy, so changes to the new lesson leave the stored lesson 101 untouched.
        JsonObject lone = TestServer.store().byId("voicecourses", "courseid", "101").deepCopy();
        // Both spellings of the id key are set to 199, since the copy carries both.
        lone.addProperty("courseid", 199);
        lone.addProperty("courseId", 199);
        // An empty column id marks the lesson as belonging to no column.
        lone.addProperty("columnId", "");
        JsonObject picture = new JsonObject();
        picture.addProperty("imageid", "1");
        picture.addProperty("imgurl", TestServer.start().baseUrl() + "files/course.png");
        picture.addProperty("location", 0);
        JsonArray track = new JsonArray();
        track.add(picture);
        lone.add("covertrack", track);
        TestServer.store().all("voicecourses").add(lone);
        try {
            VoiceCoureseDetailActivity2 lesson = Robolectric.buildActivity(VoiceCoureseDetailActivity2.class,
                    new Intent().putExtra("crid", "199")).setup().get();
            TestServer.await(() -> HomeTestUser.texts(lesson.getWindow().getDecorView()).contains("第一讲：文艺复兴"));
            Screen.tap(lesson.findViewById(R.id.tv_title_right2));
            FullScreenPlayActivity player = Robolectric.buildActivity(FullScreenPlayActivity.class,
                    shadowOf(lesson).getNextStartedActivity()).setup().get();
            // The first tap hides the player's controls and the second shows them again. Feedback
            // must stay hidden after both.
            Screen.tap(player.findViewById(R.id.img_full_screen));
            Screen.tap(player.findViewById(R.id.img_full_screen));
            assertFalse(player.findViewById(R.id.tv_feedback).isShown());
        } finally {
            // Removes the copy so later tests see the voicecourses list as before.
            TestServer.store().all("voicecourses").remove(lone);
        }
    }
}
