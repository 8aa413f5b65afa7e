/*
 * Tests SeeCommentActivity against the test server. A two-image post is created, and a comment by
 * the signed-in user is attached directly to the second image's stored record. The screen then
 * lists one commented image. Deleting the comment through the confirm dialog empties both the list
 * and the stored commentlist.
 */
package com.quatelio.artfire.goToClass.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowDialog;

/** The teachers' comments on a discussion's images: listed per image, and the user's own comment deleted. */
@RunWith(RobolectricTestRunner.class)
public class SeeCommentActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void listsTheCommentedImageAndDeletesMyComment() {
        // The signed-in user is also the commenter, so the listed comment is the user's own and
        // offers the delete control.
        JsonObject teacher = DiscussTestData.signIn("13700000514");
        JsonObject post = DiscussTestData.discussion(teacher, "1", "请老师看看结构", false, "800,600", "800,600");
        JsonObject comment = new JsonObject();
        JsonObject commenter = new JsonObject();
        commenter.add("umiid", teacher.get("umiid"));
        comment.add("commenter", commenter);
        JsonObject size = new JsonObject();
        size.addProperty("w", 800);
        size.addProperty("h", 600);
        JsonObject param = new JsonObject();
        param.add("imagewh", size);
        comment.add("voiceimageparam", param);
        JsonArray comments = new JsonArray();
        comments.add(comment);
        // Only image index 1, the second image, gets a commentlist, so the screen is expected to
        // list exactly one row.
        JsonObject image = post.getAsJsonArray("l1").get(1).getAsJsonObject();
        image.add("commentlist", comments);
        image.addProperty("dcflastcommentime", System.currentTimeMillis());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeeCommentActivity.class)
                .putExtra("dcId", post.get("dcid").getAsInt());
        SeeCommentActivity screen = Robolectric.buildActivity(SeeCommentActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.lv_comment);
        View root = screen.getWindow().getDecorView();
        // The test waits for both the review heading and the post text, so the list has been
        // filled before its child count is asserted.
        TestServer.await(() -> HomeTestUser.texts(root).contains("1位导师点评") && HomeTestUser.texts(root).contains("请老师看看结构"));
        assertEquals(1, list.getChildCount());

        Screen.tap(list.getChildAt(0).findViewById(R.id.rl_dele));
        // The delete request goes out only after the dialog's OK is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        TestServer.await(() -> list.getChildCount() == 0);
        // The server removed the comment from the same JsonArray that is attached to the stored
        // image.
        assertEquals(0, image.getAsJsonArray("commentlist").size());
    }
}
