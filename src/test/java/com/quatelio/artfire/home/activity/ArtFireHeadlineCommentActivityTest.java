package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArtFireHeadlineCommentActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** A headline's comment, opened from the headline's comment list: it shows its replies, and a reply sent joins them. */
    @Test
    public void showsTheCommentsRepliesAndAddsTheUsersReply() {
        JsonObject comment = JsonParser.parseString("{\"commentId\": \"901\", \"umiid\": 102, \"userName\": \"小陈\","
                + " \"msgContent\": \"讲得真好\", \"publishTime\": \"1796097600000\", \"hdPraiseNum\": 0, \"replyList\":"
                + " [{\"replyId\": \"9011\", \"replyUmiid\": 103, \"replyName\": \"阿青\", \"replyContent\": \"同感\","
                + " \"replyTime\": \"1796097600000\", \"rplyeMsgType\": 1}]}")
                .getAsJsonObject();
        TestServer.store().byId("headlinelist", "hdId", "1").getAsJsonArray("comments").add(comment);
        HomeTestUser.signIn();
        ArtFireHeadlineCommentActivity detail = Robolectric.buildActivity(ArtFireHeadlineCommentActivity.class,
                new Intent().putExtra("commentId", "901").putExtra("position", "0")).setup().get();
        ListView replies = detail.findViewById(R.id.lv_dd);
        TestServer.await(() -> replies.getAdapter().getCount() == 2);
        assertTrue(HomeTestUser.texts(replies).contains("讲得真好|"));

        ((EditText) detail.findViewById(R.id.edit_on_multiple_chatfile)).setText("我也想学水彩");
        Screen.tap(detail.findViewById(R.id.btn_send));
        TestServer.await(() -> replies.getAdapter().getCount() == 3);

        assertEquals("我也想学水彩", comment.getAsJsonArray("replyList").get(1).getAsJsonObject().get("replyContent").getAsString());
        assertTrue(HomeTestUser.texts(replies).contains("林老师|"));
    }
}
