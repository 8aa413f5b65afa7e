package com.quatelio.artfire.goToClass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.note.activity.TurnTextActivity;
import com.quatelio.artfire.utils.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;

/** Going to class: a student opens a released course and sees the teacher's recorded messages and its video list. */
@RunWith(RobolectricTestRunner.class)
public class ClassActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static ClassActivity open(String phone) {
        Store store = TestServer.store();
        JsonObject student = store.signIn(store.newUser(phone));
        AppConfig.userUmiid = Store.text(student, "umiid");
        AppConfig.userUtoken = Store.text(student, "utoken");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassActivity.class)
                .putExtra("crid", "1").putExtra("tit", "素描入门：几何体结构").putExtra("clickcount", "1268")
                .putExtra("coursetype", "1").putExtra("teacherName", "林老师").putExtra("teacherUmiid", "1")
                .putExtra("groupchatid", "").putExtra("isOpen", true).putExtra("startTime", "1765000000000");
        ClassActivity activity = Robolectric.buildActivity(ClassActivity.class, intent).setup().get();
        TestServer.await(() -> HomeTestUser.texts(activity.getWindow().getDecorView()).contains("同学们好，今天画立方体的结构。"));
        return activity;
    }

    /** Its window gets focus as the screen opens: the note guide is counted in the app's preferences. */
    @Test
    public void showsTheRecordedCourse() {
        ClassActivity activity = open("13700000151");
        assertEquals(1, SpUtils.get(activity, "CREATE_NOTE_GUIDE", 0));
        // the course's video link (a reply of its own) fills the video list, whose button shows
        TestServer.await(() -> activity.findViewById(R.id.rl_class_video_list).getVisibility() == View.VISIBLE);
    }

    /** A long press on the teacher's voice message, "to text", shows the message's speech as text. */
    @Test
    public void turnsAVoiceMessageIntoText() {
        ClassActivity activity = open("13700000152");
        ListView messages = activity.findViewById(R.id.lv_class);
        View voice = null;
        for (int i = 0; voice == null && i < messages.getAdapter().getCount(); i++) {
            voice = messages.getAdapter().getView(i, null, messages).findViewById(R.id.voice_on_chatfile_voice);
        }
        voice.performLongClick();
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_copy).performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent toText = shadowOf(activity).getNextStartedActivity();
        TurnTextActivity text = Robolectric.buildActivity(TurnTextActivity.class, toText).setup().get();
        assertEquals("先找准透视线，再定明暗交界线。", ((TextView) text.findViewById(R.id.tv_content)).getText().toString());
    }

    /** The head's 课堂说明 shows the class's tips; the footer's 参与讨论, below the messages, opens the course's discussion. */
    @Test
    public void theHeadExplainsTheClassAndTheFooterOpensTheDiscussion() {
        ClassActivity activity = open("13700000155");
        ListView messages = activity.findViewById(R.id.lv_class);
        Screen.tap(messages.getChildAt(0).findViewById(R.id.tv_explain));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tl_ts).getVisibility());

        messages.setSelection(messages.getCount() - 1); // scrolled to the end
        shadowOf(Looper.getMainLooper()).idle();
        Screen.tap(messages.getChildAt(messages.getChildCount() - 1).findViewById(R.id.tv_explain));
        Intent discuss = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiscussActivity.class.getName(), discuss.getComponent().getClassName());
        assertEquals("1", discuss.getStringExtra("crid"));
    }

    /** A message's note badge opens its notes: a note of words alone ends under its author's name, with no room for pictures. */
    @Test
    public void aNoteWithoutPicturesTakesNoRoomForThem() {
        ClassActivity activity = open("13700000157");
        ListView messages = activity.findViewById(R.id.lv_class);
        View[] badge = new View[1];
        TestServer.await(() -> { // the note counts come in a reply of their own
            for (int i = 0; badge[0] == null && i < messages.getChildCount(); i++) {
                View note = messages.getChildAt(i).findViewById(R.id.rl_note);
                badge[0] = note != null && note.isShown() ? note : null;
            }
            return badge[0] != null;
        });
        Screen.tap(badge[0]);
        ListView notes = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_note_list);
        TestServer.await(() -> notes.getChildCount() > 0 && HomeTestUser.texts(notes).contains("立方体的明暗交界线最重要"));
        View row = notes.getChildAt(0);
        assertEquals(row.findViewById(R.id.tv_text_user_name).getBottom(), row.getHeight());
    }

    /** A video message shows its length rounded up to whole seconds: 61.5 seconds show as 01:02. */
    @Test
    public void aVideoMessageShowsItsLengthRoundedUp() {
        JsonObject video = new JsonObject();
        video.addProperty("courseid", 9);
        video.addProperty("groupchatid", "c9m1");
        video.addProperty("contenttype", "5");
        video.addProperty("videotitle", "立方体示范");
        video.addProperty("videoduration", "61500");
        video.addProperty("umiid", 1);
        video.addProperty("time", "1765000000000");
        TestServer.store().add("classrecords", "gcrid", video);
        Store store = TestServer.store();
        JsonObject student = store.signIn(store.newUser("13700000158"));
        AppConfig.userUmiid = Store.text(student, "umiid");
        AppConfig.userUtoken = Store.text(student, "utoken");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassActivity.class)
                .putExtra("crid", "9").putExtra("tit", "立方体").putExtra("coursetype", "1").putExtra("groupchatid", "")
                .putExtra("isOpen", true).putExtra("startTime", "1765000000000");
        ClassActivity activity = Robolectric.buildActivity(ClassActivity.class, intent).setup().get();
        TestServer.await(() -> HomeTestUser.texts(activity.getWindow().getDecorView()).contains("立方体示范"));
        assertEquals("时长:01:02", ((TextView) activity.findViewById(R.id.tv_video_dur)).getText().toString());
    }

    /** Before it opens the class shows its countdown; joining the discussion and the other class keys wait for it. */
    @Test
    public void aClassNotYetOpenShowsItsCountdownAlone() {
        Store store = TestServer.store();
        JsonObject student = store.signIn(store.newUser("13700000156"));
        AppConfig.userUmiid = Store.text(student, "umiid");
        AppConfig.userUtoken = Store.text(student, "utoken");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassActivity.class)
                .putExtra("crid", "1").putExtra("tit", "素描入门：几何体结构").putExtra("clickcount", "1268")
                .putExtra("coursetype", "1").putExtra("groupchatid", "").putExtra("isOpen", false)
                .putExtra("startTime", String.valueOf(System.currentTimeMillis() + 86_400_000L));
        ClassActivity activity = Robolectric.buildActivity(ClassActivity.class, intent).setup().get();
        ListView messages = activity.findViewById(R.id.lv_class);
        assertTrue(messages.getChildAt(0).findViewById(R.id.ll_time).isShown());
        assertFalse(activity.findViewById(R.id.rl_class_joindiscuss).isShown());
    }
}
