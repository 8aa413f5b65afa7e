/*
 * Opens the live room for course "1" under two accounts from the test server's store, once as a
 * student and once as the teacher. The AppConfig identity is set before each activity is built, so
 * the room's requests carry that user. Each check waits on the server-backed screen and then
 * compares both the views and the store's records. The teacher test puts the course's live state
 * back afterwards.
 */
package com.quatelio.artfire.aliyun.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

/** The live room of a live course, opened as the course detail opens it: chat history, a message, a like; the teacher starts it. */
@RunWith(RobolectricTestRunner.class)
public class AlivePlayerActivityTest {

    /**
     * One server is started for the whole class, and both tests share the store it hands out.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsTheChatAndSendsAMessageAndALike() {
        Store store = TestServer.store();
        // A newly created user is signed in, so the chat record at the end can be matched to this
        // account's alias.
        JsonObject user = store.signIn(store.newUser("13700000301"));
        AppConfig.userUmiid = Store.text(user, "umiid");
        AppConfig.userUtoken = Store.text(user, "utoken");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlivePlayerActivity.class)
                .putExtra("crid", "1").putExtra("isTeacher", false).putExtra("mAutoPlay", false);
        AlivePlayerActivity live = Robolectric.buildActivity(AlivePlayerActivity.class, intent).setup().get();
        ListView chat = live.findViewById(R.id.message_lv);
        TextView countdown = live.findViewById(R.id.tv_second);
        // Both conditions must hold: the chat history shows three messages, and the countdown has
        // been filled in, which for this course reads 00.
        TestServer.await(() -> chat.getAdapter().getCount() == 3 && countdown.getText().length() > 0);
        assertEquals("00", countdown.getText().toString());

        live.findViewById(R.id.sv_bottom_edit).performClick();
        // Clicking the bottom bar opens an input dialog, which is found as the latest dialog
        // shown.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_message)).setText("老师好");
        input.findViewById(R.id.send).performClick();
        Screen.tap(live.findViewById(R.id.rl_zan_num));

        // The wait checks the screen and the server together: a fourth chat row and a like count
        // of 1 on screen, the course's praisenum stored as 1, and a chat record holding the sent
        // text.
        TestServer.await(() -> chat.getAdapter().getCount() == 4
                && "1".equals(((TextView) live.findViewById(R.id.tv_zan_num)).getText().toString())
                && "1".equals(Store.text(store.byId("courses", "courseid", "1"), "praisenum"))
                && !store.where("livechats", "content", "老师好").isEmpty());
        // The stored chat name must be the signed-in user's alias.
        assertEquals(Store.text(user, "umalias"), Store.text(store.where("livechats", "content", "老师好").get(0), "name"));
    }

    @Test
    public void theTeacherStartsTheLive() {
        Store store = TestServer.store();
        // The teacher account is looked up by phone in the store rather than created.
        JsonObject teacher = store.signIn(store.userByPhone("13800000001"));
        AppConfig.userUmiid = Store.text(teacher, "umiid");
        AppConfig.userUtoken = Store.text(teacher, "utoken");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlivePlayerActivity.class)
                .putExtra("crid", "1").putExtra("isTeacher", true).putExtra("mAutoPlay", false);
        AlivePlayerActivity live = Robolectric.buildActivity(AlivePlayerActivity.class, intent).setup().get();
        View start = live.findViewById(R.id.ll_liver_start);
        // The start control is waited for because it is not visible until the room has loaded.
        TestServer.await(() -> start.getVisibility() == View.VISIBLE);
        try {
            start.performClick();
            // Starting the live hides the time area and sets the course's livestate to 1 in the
            // store.
            TestServer.await(() -> live.findViewById(R.id.ll_time).getVisibility() == View.GONE);
            assertEquals("1", Store.text(store.byId("courses", "courseid", "1"), "livestate"));
        } finally {
            // The finally block sets livestate back to 0 even when an assertion fails, so the
            // shared store does not keep course 1 live for later tests.
            store.byId("courses", "courseid", "1").addProperty("livestate", 0);
        }
    }
}
