/*
 * Tests the screen for one comment of headline 1 and its replies, opened with commentId and
 * position extras. Each test appends its own comment, with a distinct commentId, to headline 1's
 * live comments array and opens the screen for it. It then waits until the list count equals one
 * row for the comment plus one per reply. The tests check that a sent reply is stored and listed,
 * that deleting one's own reply removes it even when another reply is tapped before the answer,
 * and that a visitor's send leaves the reply count as it was.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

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
public class ArtFireHeadlineCommentActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** A headline's comment, opened from the headline's comment list: it shows its replies, and a reply sent joins them. */
    @Test
    public void showsTheCommentsRepliesAndAddsTheUsersReply() {
        // The comment object is kept in a variable because the server appends the sent reply to
        // this same object, so its replyList can be read back below.
        JsonObject comment = JsonParser.parseString("{\"commentId\": \"901\", \"umiid\": 102, \"userName\": \"小陈\","
                + " \"msgContent\": \"讲得真好\", \"publishTime\": \"1796097600000\", \"hdPraiseNum\": 0, \"replyList\":"
                + " [{\"replyId\": \"9011\", \"replyUmiid\": 103, \"replyName\": \"阿青\", \"replyContent\": \"同感\","
                + " \"replyTime\": \"1796097600000\", \"rplyeMsgType\": 1}]}")
                .getAsJsonObject();
        // byId returns the store's live headline, so adding to its comments array makes the
        // comment visible to the server.
        TestServer.store().byId("headlinelist", "hdId", "1").getAsJsonArray("comments").add(comment);
        HomeTestUser.signIn();
        ArtFireHeadlineCommentActivity detail = Robolectric.buildActivity(ArtFireHeadlineCommentActivity.class,
                new Intent().putExtra("commentId", "901").putExtra("position", "0")).setup().get();
        ListView replies = detail.findViewById(R.id.lv_dd);
        // 2 rows is the comment's own row plus its single reply 9011.
        TestServer.await(() -> replies.getAdapter().getCount() == 2);
        assertTrue(HomeTestUser.texts(replies).contains("讲得真好|"));

        ((EditText) detail.findViewById(R.id.edit_on_multiple_chatfile)).setText("我也想学水彩");
        Screen.tap(detail.findViewById(R.id.btn_send));
        // 3 rows are the comment, the seeded reply and the sent reply.
        TestServer.await(() -> replies.getAdapter().getCount() == 3);

        // Index 1, because the seeded reply 9011 stays at index 0 and the new reply is appended
        // after it.
        assertEquals("我也想学水彩", comment.getAsJsonArray("replyList").get(1).getAsJsonObject().get("replyContent").getAsString());
        // The new row shows the signed-in user's name as its author.
        assertTrue(HomeTestUser.texts(replies).contains("林老师|"));
    }

    /** The user deletes a reply of theirs and taps the next reply before the answer comes: the deleted one leaves the list. */
    @Test
    public void theDeletedReplyLeavesTheListThoughAnotherWasTappedMeanwhile() {
        // Reply 9021 has replyUmiid 1, the signed-in user's id, so it is the user's own; 9022
        // belongs to another user.
        TestServer.store().byId("headlinelist", "hdId", "1").getAsJsonArray("comments").add(JsonParser.parseString(
                "{\"commentId\": \"902\", \"umiid\": 102, \"userName\": \"小陈\", \"msgContent\": \"构图很稳\","
                + " \"publishTime\": \"1796097600000\", \"hdPraiseNum\": 0, \"replyList\": ["
                + "{\"replyId\": \"9021\", \"replyUmiid\": 1, \"replyName\": \"林老师\", \"replyContent\": \"写错了\", \"replyTime\": \"1796097600000\", \"rplyeMsgType\": 1},"
                + "{\"replyId\": \"9022\", \"replyUmiid\": 103, \"replyName\": \"阿青\", \"replyContent\": \"同感\", \"replyTime\": \"1796097600000\", \"rplyeMsgType\": 1}]}"));
        HomeTestUser.signIn();
        ArtFireHeadlineCommentActivity detail = Robolectric.buildActivity(ArtFireHeadlineCommentActivity.class,
                new Intent().putExtra("commentId", "902").putExtra("position", "0")).setup().get();
        ListView replies = detail.findViewById(R.id.lv_dd);
        // With 3 rows, child 1 is reply 9021 and child 2 is reply 9022.
        TestServer.await(() -> replies.getAdapter().getCount() == 3);

        replies.performItemClick(replies.getChildAt(1), 1, 1); // the user's own reply: its popup offers 删除
        // Idling the main looper lets the popup posted by the item click appear before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestPopupWindow returns the popup just opened, and its btn_reply is tapped to send
        // the delete.
        Screen.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_reply));
        replies.performItemClick(replies.getChildAt(2), 2, 2); // the next reply, before the delete is answered
        // The count falls to 2 only once the delete is answered. The texts are then checked so
        // that it is 9021 that left, not the reply tapped meanwhile.
        TestServer.await(() -> replies.getAdapter().getCount() == 2);

        assertTrue(HomeTestUser.texts(replies).contains("同感|"));
        assertFalse(HomeTestUser.texts(replies).contains("写错了|"));
    }

    /** A visitor who sends a reply is asked to sign in, and the reply count stays as it was. */
    @Test
    public void aVisitorsSendLeavesTheReplyCount() {
        // Comment 903 has one reply from another user, so the list holds 2 rows.
        TestServer.store().byId("headlinelist", "hdId", "1").getAsJsonArray("comments").add(JsonParser.parseString(
                "{\"commentId\": \"903\", \"umiid\": 102, \"userName\": \"小陈\", \"msgContent\": \"光影很美\","
                + " \"publishTime\": \"1796097600000\", \"hdPraiseNum\": 0, \"replyList\": ["
                + "{\"replyId\": \"9031\", \"replyUmiid\": 103, \"replyName\": \"阿青\", \"replyContent\": \"同感\", \"replyTime\": \"1796097600000\", \"rplyeMsgType\": 1}]}"));
        // AppConfig is static and can still hold the user signed in by another test in the same
        // run, so both fields are set before the activity is built.
        AppConfig.userUmiid = "";
        AppConfig.userUtoken = "";
        ArtFireHeadlineCommentActivity detail = Robolectric.buildActivity(ArtFireHeadlineCommentActivity.class,
                new Intent().putExtra("commentId", "903").putExtra("position", "0")).setup().get();
        ListView replies = detail.findViewById(R.id.lv_dd);
        TestServer.await(() -> replies.getAdapter().getCount() == 2);

        ((EditText) detail.findViewById(R.id.edit_on_multiple_chatfile)).setText("我也想学");
        // No wait follows this tap, so the header must read (1) as soon as the tap returns.
        Screen.tap(detail.findViewById(R.id.btn_send));

        // The header is the string_reply_list text followed by " (1)", the count of the one seeded
        // reply.
        assertTrue(HomeTestUser.texts(replies).contains(detail.getString(R.string.string_reply_list) + " (1)|"));
    }
}
