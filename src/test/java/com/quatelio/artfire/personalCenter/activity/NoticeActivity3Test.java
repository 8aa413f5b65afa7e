/*
 * Checks the chat list of the notice hub against the local test server. One chat with an unread
 * message from another user is listed, opening it starts the chat screen and marks it read, and a
 * long press removes it. The test seeds a chat and a message straight into the store. It opens a
 * user page first, so a second chat with no messages exists, and then asserts that only the chat
 * with a message becomes a row. It watches the stored chat object for the per-user read_ and
 * removed_ keys that the screen's server calls add.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivity3Test {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void listsTheChatsReadsOneItOpensAndRemovesOneOnLongPress() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000901"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        // The chat's members are stored as one comma-separated umiids string: this user and user
        // 101.
        JsonObject chat = TestServer.store().add("chats", "chatId", JsonParser.parseString("{\"umiids\": \""
                + AppConfig.userUmiid + ",101\"}").getAsJsonObject());
        TestServer.store().add("messages", "messageId", JsonParser.parseString("{\"chatId\": " + chat.get("chatId")
                + ", \"umiid\": 101, \"msgType\": \"1\", \"content\": \"明天见\", \"time\": 1765933000000}").getAsJsonObject());

        // a user page opened (its chat made, empty) adds no row
        UserHomeActivity page = Robolectric.buildActivity(UserHomeActivity.class, new Intent().putExtra("umiid", "102")).setup().get();
        // Waiting for the profile name means that page's server calls have finished before the hub
        // is built.
        TestServer.await(() -> ((TextView) page.findViewById(R.id.tv_name)).getText().toString().equals("沈青"));

        NoticeActivity3 hub = Robolectric.buildActivity(NoticeActivity3.class).setup().get();
        RecyclerView list = hub.findViewById(R.id.rv_im_notice);
        TestServer.await(() -> list.getChildCount() > 0);
        // Exactly one row: the chat with no messages is left out.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("周墨", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // tv_sum reads "1" for the one unread message.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_sum)).getText().toString());

        row.findViewById(R.id.rl_parent).performClick();
        Intent opened = shadowOf(hub).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(chat.get("chatId").getAsString(), opened.getStringExtra("chatId"));
        // The read mark is a key named read_ followed by this user's umiid, added to the stored
        // chat.
        TestServer.await(() -> chat.has("read_" + AppConfig.userUmiid));

        // The row is fetched again from the list rather than reusing the earlier view, since the
        // list may have rebound after the chat was read.
        list.getChildAt(0).findViewById(R.id.rl_parent).performLongClick();
        TestServer.await(() -> chat.has("removed_" + AppConfig.userUmiid));
        // Once the removed_ mark is stored, the adapter must hold no rows.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
