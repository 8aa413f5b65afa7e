/*
 * Checks the screen that shows the community post behind a notice, opened with the post id as
 * commentId and optionally the notice's notifyid. The tests cover a post with its author and a
 * written reply, the notice being marked read, a post id with no stored post, and the reply count
 * after sending comments. Each test signs a new store user into AppConfig, seeds the store
 * directly with JSON, builds the activity, and waits for a known text before checking.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoticeCommunityCommentActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsThePostOfTheNoticeWithItsRepliesAndReadsTheNotice() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000904"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        // The notice's content is empty; only its notifyid matters, passed as an extra so the
        // screen can mark the notice read.
        JsonObject notice = TestServer.store().add("notices", "notifyid", JsonParser.parseString("{\"umiid\": "
                + AppConfig.userUmiid + ", \"notifytype\": 12, \"isread\": 0, \"time\": 1, \"content\": {}}").getAsJsonObject());
        // The post belongs to user 101. The store gives it an hdId, which the screen receives as
        // commentId and the comment below points at.
        String hdId = TestServer.store().add("dynamics", "hdId", JsonParser.parseString("{\"umiid\": 101, \"title\": \"\","
                + " \"content\": \"夜景速写\", \"contentType\": 1, \"time\": 1765950000000, \"imgList\": []}").getAsJsonObject())
                .get("hdId").getAsString();
        // One written reply (replyType 1) from user 102 on that post.
        TestServer.store().add("comments", "replyId", JsonParser.parseString("{\"hdId\": " + hdId + ", \"replyUmiid\": 102,"
                + " \"replyName\": \"沈青\", \"replyContent\": \"颜色很透\", \"replyType\": 1, \"replyTime\": \"1765900000000\"}").getAsJsonObject());

        NoticeCommunityCommentActivity screen = Robolectric.buildActivity(NoticeCommunityCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoticeCommunityCommentActivity.class)
                        .putExtra("commentId", hdId).putExtra("notifyid", notice.get("notifyid").getAsString())).setup().get();
        // The wait is on the reply text, so the post's replies have been bound before the window's
        // texts are read.
        TestServer.await(() -> HomeTestUser.texts(screen.getWindow().getDecorView()).contains("颜色很透"));
        String shown = HomeTestUser.texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("夜景速写"));
        // The author is shown by the stored user 101's name.
        assertTrue(shown, shown.contains("周墨"));
        ListView replies = screen.findViewById(R.id.lv_dd);
        assertFalse(replies.getChildAt(1).findViewById(R.id.tv_duration).isShown()); // a written reply has no voice part
        // No further wait is made: the notice must already be marked read by the time the replies
        // show.
        assertEquals(1, notice.get("isread").getAsInt());
    }

    /** The post of a notice was deleted: the page says so, with no replies and no box to reply in. */
    @Test
    public void aDeletedPostShowsOnlyThatItIsGone() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000905"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        // commentId 999 names no post seeded by this test, and no notifyid is given.
        NoticeCommunityCommentActivity screen = Robolectric.buildActivity(NoticeCommunityCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoticeCommunityCommentActivity.class).putExtra("commentId", "999")).setup().get();
        TestServer.await(() -> screen.findViewById(R.id.tv_show_delete).isShown());
        // The exact expected text, with its trailing separator, means the deletion message is the
        // only text left in fl_base_content.
        assertEquals("该动态已被删除|", HomeTestUser.texts(screen.findViewById(R.id.fl_base_content)));
        // The reply input box must not be shown for a deleted post.
        assertFalse(screen.findViewById(R.id.edit_on_multiple_chatfile).isShown());
    }

    /** Two comments sent one after the other: the reply count rises by one for each. */
    @Test
    public void eachSentCommentRaisesTheReplyCountByOne() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000906"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        String hdId = TestServer.store().add("dynamics", "hdId", JsonParser.parseString("{\"umiid\": 101, \"title\": \"\","
                + " \"content\": \"晨光静物\", \"contentType\": 1, \"time\": 1765950000000, \"imgList\": []}").getAsJsonObject())
                .get("hdId").getAsString();
        NoticeCommunityCommentActivity screen = Robolectric.buildActivity(NoticeCommunityCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoticeCommunityCommentActivity.class).putExtra("commentId", hdId)).setup().get();
        TestServer.await(() -> HomeTestUser.texts(screen.getWindow().getDecorView()).contains("晨光静物"));
        EditText input = screen.findViewById(R.id.edit_on_multiple_chatfile);
        // Each text is set and then sent with its own tap, so two separate comments go out.
        input.setText("构图很稳");
        Screen.tap(screen.findViewById(R.id.btn_send));
        input.setText("光影也好");
        Screen.tap(screen.findViewById(R.id.btn_send));
        // No wait follows the taps. The count must read the reply-list label plus " (2)" once the
        // second tap returns, which is one higher for each send.
        assertEquals(screen.getString(R.string.string_reply_list) + " (2)",
                ((TextView) screen.findViewById(R.id.tv_list_num)).getText().toString());
    }
}
