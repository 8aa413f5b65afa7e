/*
 * Tests the one-to-one chat screen against the test server. Before each test, a new signed-in user
 * and a second user are created, and AppConfig takes the first user's id and token. A chat between
 * them is then stored with one earlier message from the second user. open builds the screen on
 * that chatId and waits for the adapter to hold messages; shown returns the adapter's rows. The
 * tests cover showing and sending, IM sign-in on Wi-Fi, a refused message when the other side has
 * blocked the user, and loading older messages by pull-down.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.personalCenter.adapter.IMChatAdapter;
import com.quatelio.artfire.personalCenter.bean.IMChatBean;

import com.tencent.imsdk.TIMManager;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class IMChatActivityTest {
    /**
     * Set afresh by aChat before each test; chatId is the id the store gave the new chat.
     */
    private JsonObject me;
    private JsonObject other;
    private String chatId;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void aChat() {
        me = TestServer.store().signIn(TestServer.store().newUser("13900000601"));
        other = TestServer.store().newUser("13900000602");
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        JsonObject chat = new JsonObject();
        // umiids lists both members, comma-separated, with the signed-in user first.
        chat.addProperty("umiids", AppConfig.userUmiid + "," + other.get("umiid").getAsString());
        chatId = TestServer.store().add("chats", "chatId", chat).get("chatId").getAsString();
        JsonObject hello = new JsonObject();
        hello.addProperty("chatId", chatId);
        hello.addProperty("umiid", other.get("umiid").getAsString());
        hello.addProperty("msgType", "1");
        hello.addProperty("content", "你好，请问课程怎么买？");
        hello.addProperty("time", System.currentTimeMillis());
        // isState 1 is the value the send test waits for on a delivered message, and 2 the one the
        // blocked test waits for.
        hello.addProperty("isState", 1);
        TestServer.store().add("messages", "messageId", hello);
    }

    private IMChatActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IMChatActivity.class).putExtra("chatId", chatId);
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, intent).setup().get();
        // The wait reads the adapter's count, not laid-out children, so it ends as soon as
        // messages are loaded, even before they are drawn.
        TestServer.await(() -> ((RecyclerView) chat.findViewById(R.id.recycle)).getAdapter().getItemCount() > 0);
        return chat;
    }

    /**
     * The raw cast of the adapter needs the unchecked suppression. Each call fetches the adapter's
     * data again, so a repeated wait sees rows added after sending.
     */
    @SuppressWarnings("unchecked")
    private static List<IMChatBean.AppendDataBean.ListBean> shown(IMChatActivity chat) {
        return ((IMChatAdapter) ((RecyclerView) chat.findViewById(R.id.recycle)).getAdapter()).getData();
    }

    @Test
    public void showsTheHistoryAndSendsAMessage() {
        IMChatActivity chat = open();
        assertEquals(other.get("umalias").getAsString(), ((TextView) chat.findViewById(R.id.tv_title_text)).getText().toString());
        // The seeded message is the only stored one, so it must be the last shown row.
        assertEquals("你好，请问课程怎么买？", shown(chat).get(shown(chat).size() - 1).getContent());
        RecyclerView messages = chat.findViewById(R.id.recycle);
        // A position has a view holder only once it is laid out, so the test waits for it before
        // reading the bubble.
        TestServer.await(() -> messages.findViewHolderForAdapterPosition(shown(chat).size() - 1) != null);
        android.view.View bubble = messages.findViewHolderForAdapterPosition(shown(chat).size() - 1).itemView;
        assertEquals("你好，请问课程怎么买？", ((TextView) bubble.findViewById(R.id.text_on_chatfile_text)).getText().toString());
        Screen.tap(bubble.findViewById(R.id.avatar_frame_on_chatfile_text)); // the sender's home page
        assertEquals(UserHomeActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        ((EditText) chat.findViewById(R.id.edit_on_multiple_chatfile)).setText("在课程页点购买就可以");
        Screen.tap(chat.findViewById(R.id.btn_send));
        // Both the second stored message and the last shown row's state 1 are waited on, since the
        // test needs the server copy and the screen's sent state.
        TestServer.await(() -> TestServer.store().where("messages", "chatId", chatId).size() == 2
                && shown(chat).get(shown(chat).size() - 1).getIsState() == 1);
        // Index 1 is taken as the sent message, the seeded one being index 0.
        JsonObject sent = TestServer.store().where("messages", "chatId", chatId).get(1);
        assertEquals("在课程页点购买就可以", sent.get("content").getAsString());
        assertEquals(AppConfig.userUmiid, sent.get("umiid").getAsString());
        TestServer.await(() -> messages.findViewHolderForAdapterPosition(shown(chat).size() - 1) != null);
        TextView mine = messages.findViewHolderForAdapterPosition(shown(chat).size() - 1).itemView.findViewById(R.id.text_on_chatfile_text);
        Screen.tap(mine); // the user's own bubble shows
        assertEquals("在课程页点购买就可以", mine.getText().toString());
    }

    @Test
    public void onWifiTheChatSignsInToIm() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connectivity shadow reports a connected Wi-Fi network, the condition under which
        // this test expects the IM sign-in.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        open();
        // The wait ends when the IM library's logged-in user equals the signed-in umiid.
        TestServer.await(() -> AppConfig.userUmiid.equals(TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void aMessageToSomeoneWhoBlockedTheSenderIsMarkedRefused() {
        // Marks the chat as blocked by the other user, in the same comma-wrapped form the settings
        // test checks.
        TestServer.store().byId("chats", "chatId", chatId).addProperty("blocked", "," + other.get("umiid").getAsString() + ",");
        IMChatActivity chat = open();
        ((EditText) chat.findViewById(R.id.edit_on_multiple_chatfile)).setText("在吗");
        Screen.tap(chat.findViewById(R.id.btn_send));
        // The last shown row is the message just sent, and it must reach state 2, the refused
        // state.
        TestServer.await(() -> shown(chat).get(shown(chat).size() - 1).getIsState() == 2);
        assertTrue(shown(chat).get(shown(chat).size() - 1).getNoticeMessage().contains("拒收"));
    }

    @Test
    public void pullingDownLoadsTheMessageBeforeTheFirstPage() {
        // Twenty newer messages, each a millisecond later, so the seeded message falls outside the
        // first page the screen loads.
        for (int i = 0; i < 20; i++) {
            JsonObject later = new JsonObject();
            later.addProperty("chatId", chatId);
            later.addProperty("umiid", other.get("umiid").getAsString());
            later.addProperty("msgType", "1");
            later.addProperty("content", "消息" + i);
            later.addProperty("time", System.currentTimeMillis() + i);
            later.addProperty("isState", 1);
            TestServer.store().add("messages", "messageId", later);
        }
        IMChatActivity chat = open();
        // 消息19 has the latest time, so finding it last shows the rows run oldest first.
        assertEquals("消息19", shown(chat).get(shown(chat).size() - 1).getContent());
        chat.loadHistory(null); // the pull-down
        // Passes once any shown row holds the seeded message, which only the older page can bring
        // in.
        TestServer.await(() -> {
            for (IMChatBean.AppendDataBean.ListBean row : shown(chat)) {
                if ("你好，请问课程怎么买？".equals(row.getContent())) {
                    return true;
                }
            }
            return false;
        });
    }
}
