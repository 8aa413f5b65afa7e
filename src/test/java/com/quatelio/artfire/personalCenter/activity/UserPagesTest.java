/*
 * Covers another user's home page and the older personal center page of a teacher. On a user's
 * home page the test follows the user, checks that the follow is stored and that the button turns
 * into a private-message button, and opens a chat whose participant list pairs the two users. The
 * teacher test builds a follower and checks the fans count and the wallet row. Each home page is
 * laid out before it resumes and sends its profile request, as on a device.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.note.activity.NoteTestUser;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Another user's home page (follow them), and the older "me" page of a teacher (counts, wallet row). */
@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Adds a follow row from who to whom, the same shape the server reads when it counts follows
     * and fans.
     */
    private static void follow(JsonObject who, JsonObject whom) {
        JsonObject f = new JsonObject();
        f.addProperty("umiid", who.get("umiid").getAsString());
        f.addProperty("targetumiid", whom.get("umiid").getAsString());
        TestServer.store().add("follows", "id", f);
    }

    @Test
    public void anotherUsersHomeShowsThemAndFollowsThem() {
        JsonObject me = NoteTestUser.signIn("13900000741");
        JsonObject painter = TestServer.store().newUser("13900000742");
        // laid out before the profile request (sent on resume) goes: on a device its reply never comes before the first frame
        ActivityController<UserHomeActivity> controller = Robolectric.buildActivity(UserHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserHomeActivity.class).putExtra("umiid", painter.get("umiid").getAsString())).create().start().postCreate(null).visible();
        // Runs 100 ms of main-looper work so the first layout happens before resume sends the
        // profile request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        UserHomeActivity home = controller.resume().get();
        TextView name = home.findViewById(R.id.tv_name);
        // A new user is named 用户 followed by the last four digits of the phone number.
        TestServer.await(() -> name.getText().toString().equals("用户0742"));
        assertFalse(home.findViewById(R.id.tv_experience).isShown()); // no speciality or experience: their block is hidden
        assertFalse(home.findViewById(R.id.tv_is_focus_follow).isShown()); // the works' follow bar waits for a scroll
        assertFalse(home.findViewById(R.id.lv_mylist).isShown()); // no courses: the course tab hides its sections with their lists
        TextView focus = home.findViewById(R.id.btn_focus);
        // Before following, the button shows the not_focus string.
        assertEquals(home.getString(R.string.not_focus), focus.getText().toString());

        focus.performClick();
        // After the follow reply, the same button turns into the send-private-message button.
        TestServer.await(() -> focus.getText().toString().equals(home.getString(R.string.string_send_private_message)));
        // The stored follow row points from the signed-in user to the painter.
        assertEquals(painter.get("umiid").getAsString(),
                TestServer.store().where("follows", "umiid", me.get("umiid").getAsString()).get(0).get("targetumiid").getAsString());
    }

    @Test
    public void aSeededArtistsPageLeadsToAPrivateChatWithHim() {
        JsonObject me = NoteTestUser.signIn("13900000745");
        ActivityController<UserHomeActivity> controller = Robolectric.buildActivity(UserHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserHomeActivity.class).putExtra("umiid", "101")).create().start().postCreate(null).visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        UserHomeActivity home = controller.resume().get();
        TextView name = home.findViewById(R.id.tv_name);
        TestServer.await(() -> name.getText().toString().equals("周墨"));
        TextView focus = home.findViewById(R.id.btn_focus);
        Screen.tap(focus);
        TestServer.await(() -> focus.getText().toString().equals(home.getString(R.string.string_send_private_message)));

        // The second click on the same button now opens the chat instead of following again.
        focus.performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        JsonObject opened = TestServer.store().byId("chats", "chatId", chat.getStringExtra("chatId"));
        // The chat's umiids list the signed-in user first, then 101, separated by a comma.
        assertEquals(me.get("umiid").getAsString() + ",101", opened.get("umiids").getAsString());
        IMChatActivity talk = Robolectric.buildActivity(IMChatActivity.class, chat).setup().get();
        // The chat title is loaded after the screen opens and shows the artist's name.
        TestServer.await(() -> ((TextView) talk.findViewById(R.id.tv_title_text)).getText().toString().equals("周墨"));
    }

    @Test
    public void aTeachersOwnPageShowsTheCountsAndLeadsToTheWallet() {
        JsonObject me = NoteTestUser.signIn("13900000743");
        // Setting hasauthority to 1 on the signed-in user gives the teacher version of the page.
        me.addProperty("hasauthority", "1");
        // One new user follows the teacher, so the expected fans count is 1.
        follow(TestServer.store().newUser("13900000744"), me);
        // AppConfig.fansCount is static, so it is reset first; otherwise a value left by an
        // earlier test could match the awaited "1".
        AppConfig.fansCount = "";
        PersonalCenterActivity page = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        TextView fans = page.findViewById(R.id.tv_fans);
        View wallet = page.findViewById(R.id.ll_my_wallet);
        // The fans count and the wallet row appear from separate replies, so the check waits for
        // both together.
        TestServer.await(() -> fans.getText().toString().equals("1") && wallet.getVisibility() == View.VISIBLE);
        assertFalse(page.findViewById(R.id.tv_fans2).isShown()); // a teacher's page hides the student's header with rl_student

        wallet.performClick();
        assertEquals(WalletActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
