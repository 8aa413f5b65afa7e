/*
 * Two screen tests against the test server. The first stores a follow from a fresh signed-in user
 * to a second user. It waits for the follow list to show that user's alias, then checks that
 * tapping the row starts the user home screen with the followed id as its umiid extra. The second
 * signs in as the stored user with umiid 1 and opens the chat settings screen with the chat's
 * details as extras. It waits for the avatar, confirms blocking in the dialog, then checks the
 * stored chat row and the button's new label.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.note.activity.NoteTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The users one follows, and blocking the other side of a chat. */
@RunWith(RobolectricTestRunner.class)
public class FollowAndChatSettingsTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theFollowedUsersShowAndOneOpensTheirHome() {
        JsonObject me = NoteTestUser.signIn("13900000711");
        JsonObject star = TestServer.store().newUser("13900000712");
        JsonObject f = new JsonObject();
        f.addProperty("umiid", me.get("umiid").getAsString());
        f.addProperty("targetumiid", star.get("umiid").getAsString());
        TestServer.store().add("follows", "id", f);

        FocusActivity screen = Robolectric.buildActivity(FocusActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view_focus);
        // The wait also requires the row's name view, so the cast and read below cannot meet a
        // null view.
        TestServer.await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_name) != null);
        assertEquals(star.get("umalias").getAsString(), ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        list.getChildAt(0).performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(star.get("umiid").getAsString(), home.getStringExtra("umiid"));
    }

    @Test
    public void blockingTheOtherSideReachesTheChat() {
        // Sign-in happens before the token is read back from the store, so AppConfig gets the
        // token that sign-in left on user 1.
        TestServer.store().signIn(TestServer.store().byId("users", "umiid", "1"));
        AppConfig.userUmiid = "1";
        AppConfig.userUtoken = TestServer.store().byId("users", "umiid", "1").get("utoken").getAsString();
        // chatId 1 is the chat whose stored row is checked after blocking.
        IMChatSettingActivity screen = Robolectric.buildActivity(IMChatSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IMChatSettingActivity.class).putExtra("isBlock", "0")
                        .putExtra("headUrl", TestServer.store().baseUrl + "files/avatar.png").putExtra("ummid", "101").putExtra("chatName", "周墨").putExtra("chatId", "1")).setup().get();
        // A RoundedBitmapDrawable in the avatar view shows that the picture from the server's
        // files has been loaded, so the screen has finished setting up before the name is checked.
        TestServer.await(() -> ((ImageView) screen.findViewById(R.id.iv_head)).getDrawable() instanceof RoundedBitmapDrawable);
        assertEquals("周墨", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());

        Screen.tap(screen.findViewById(R.id.tv_pull_back));
        // Blocking goes through a confirmation dialog; only the tap on its OK view starts the
        // block.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        TestServer.await(() -> "已拉黑".equals(ShadowToast.getTextOfLatestToast()));
        // The blocked field holds ids wrapped in commas, so blocking by user 1 leaves ",1,"; the
        // chat tests store the same form for a chat blocked by the other side.
        assertEquals(",1,", TestServer.store().byId("chats", "chatId", "1").get("blocked").getAsString());
        assertEquals("取消拉黑", ((TextView) screen.findViewById(R.id.tv_pull_back)).getText().toString());
    }
}
