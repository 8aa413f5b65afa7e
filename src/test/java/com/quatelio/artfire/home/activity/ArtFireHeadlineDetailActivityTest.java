/*
 * Each test opens headline 1 or 2 against the shared test server and waits for a shown value
 * before acting. It then checks the store's live headline object directly: comments, hdPraiseNum
 * and praisedBy are read from the same JsonObject that the server updates. The two paging tests
 * bring headline 1 up to eleven comments and trim the array back in finally, because other tests
 * read that array.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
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

/** A headline's page: the user's comment and praise are kept on the headline and counted, its comments come page by page. */
@RunWith(RobolectricTestRunner.class)
public class ArtFireHeadlineDetailActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Headline 1's page, once its praise count shows. */
    private static ArtFireHeadlineDetailActivity open() {
        // praises is read before the activity is built, so the wait below matches the count stored
        // when the page opened.
        String praises = TestServer.store().byId("headlinelist", "hdId", "1").get("hdPraiseNum").getAsString();
        ArtFireHeadlineDetailActivity detail = Robolectric.buildActivity(ArtFireHeadlineDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArtFireHeadlineDetailActivity.class).putExtra("hdId", "1")).setup().get();
        // The praise count showing the stored value is taken as the sign that the headline's data
        // has loaded.
        TestServer.await(() -> ((TextView) detail.findViewById(R.id.tv_top_good)).getText().toString().equals(praises));
        return detail;
    }

    @Test
    public void aCommentIsKeptAndCountedOnTheNextVisit() {
        HomeTestUser.signIn();
        JsonObject headline = TestServer.store().byId("headlinelist", "hdId", "1");
        ArtFireHeadlineDetailActivity detail = open();
        ((EditText) detail.findViewById(R.id.edit_on_multiple_chatfile)).setText("湖面的光处理得真好");
        Screen.tap(detail.findViewById(R.id.btn_send));
        // Size 1 in the store means the server has saved the comment, so the store is watched
        // rather than the screen.
        TestServer.await(() -> headline.getAsJsonArray("comments").size() == 1);

        assertEquals("湖面的光处理得真好", headline.getAsJsonArray("comments").get(0).getAsJsonObject().get("msgContent").getAsString());
        // A second open() builds a new page, so the 1 shown comes from what the server now
        // returns, not from the first page's local state.
        TextView count = open().findViewById(R.id.tv_top_ask_answer);
        assertEquals("1", count.getText().toString());
    }

    /** A praise is counted, and adds no comment row to the page. */
    @Test
    public void aPraiseIsCounted() {
        HomeTestUser.signIn();
        JsonObject headline = TestServer.store().byId("headlinelist", "hdId", "1");
        int before = headline.get("hdPraiseNum").getAsInt();
        ArtFireHeadlineDetailActivity detail = open();
        RecyclerView comments = detail.findViewById(R.id.recyce_view);
        // rows is read after open() has waited for the headline, so a change in the row count
        // could only come from the praise.
        int rows = comments.getAdapter().getItemCount();
        Screen.tap(detail.findViewById(R.id.rl_good));
        TestServer.await(() -> shadowOf(detail).getResultCode() == 1); // the praise's reply is in
        // hdPraiseNum rises by one, and the first praisedBy entry is "1", the signed-in user's id.
        assertEquals(before + 1, headline.get("hdPraiseNum").getAsInt());
        assertEquals("1", headline.getAsJsonArray("praisedBy").get(0).getAsString());
        assertEquals(rows, comments.getAdapter().getItemCount());
    }

    /** A headline nobody has praised shows its praise button, which counts the first praise. */
    @Test
    public void theFirstPraiseIsCounted() {
        HomeTestUser.signIn();
        JsonObject headline = TestServer.store().byId("headlinelist", "hdId", "2");
        // hdPraiseNum is set to 0 here, whatever the seed holds, so this test sees a headline
        // nobody has praised.
        headline.addProperty("hdPraiseNum", 0);
        // open() is not used because it reads headline 1; this builds headline 2's page directly.
        ArtFireHeadlineDetailActivity detail = Robolectric.buildActivity(ArtFireHeadlineDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArtFireHeadlineDetailActivity.class).putExtra("hdId", "2")).setup().get();
        TextView comments = detail.findViewById(R.id.tv_comments_num);
        // The header starting with the string_all_comment text marks headline 2's page as loaded.
        TestServer.await(() -> comments.getText().toString().startsWith(detail.getString(R.string.string_all_comment))); // the page is in
        Screen.tap(detail.findViewById(R.id.rl_good));
        // The wait is on the store, so the 1 on screen is checked only after the server has
        // counted the praise.
        TestServer.await(() -> headline.get("hdPraiseNum").getAsInt() == 1);
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_top_good)).getText().toString());
    }

    /** Comments come ten at a time under the headline: pulled up at their end, the page shows the next ten. */
    @Test
    public void theCommentsPageOnAPullUp() {
        JsonArray comments = TestServer.store().byId("headlinelist", "hdId", "1").getAsJsonArray("comments");
        int seeded = comments.size();
        try {
            // Comments are added until the array holds eleven, one past a page of ten. With none
            // seeded, i runs from 0 to 10 and adds 评论0 to 评论10 with ids 1900 to 1910.
            for (int i = seeded; i <= 10; i++) {
                JsonObject comment = new JsonObject();
                comment.addProperty("commentId", 1900 + i);
                comment.addProperty("userName", "读者");
                comment.addProperty("msgContent", "评论" + i);
                comment.addProperty("publishTime", 1796097600000L);
                comment.addProperty("hdPraiseNum", "0");
                comment.add("replyList", new JsonArray());
                comments.add(comment);
            }
            ArtFireHeadlineDetailActivity detail = open();
            RecyclerView list = detail.findViewById(R.id.recyce_view);
            // 评论i sits at index i of the array, so 评论9 is the tenth comment, the last of page one,
            // and 评论10 is the eleventh, which only page two can bring.
            TestServer.await(() -> HomeTestUser.texts(list).contains("评论9|"));

            PullToRefreshScrollView pull = detail.findViewById(R.id.pull_home);
            Screen.pullUp(pull);
            TestServer.await(() -> HomeTestUser.texts(list).contains("评论10|"));
        } finally { // the other tests see the headline's own comments
            // Removing at index seeded again and again drops the element that moves into that
            // index, so the loop ends with only the original comments.
            while (comments.size() > seeded) {
                comments.remove(seeded);
            }
        }
    }

    /** Pulled up to the end of the comments, then down for a refresh, the page still brings the next ten on a pull up. */
    @Test
    public void theCommentsPageAgainAfterTheEndAndARefresh() {
        JsonArray comments = TestServer.store().byId("headlinelist", "hdId", "1").getAsJsonArray("comments");
        int seeded = comments.size();
        try {
            // The same eleven-comment set as in theCommentsPageOnAPullUp, so 评论10 again needs page
            // two.
            for (int i = seeded; i <= 10; i++) {
                JsonObject comment = new JsonObject();
                comment.addProperty("commentId", 1900 + i);
                comment.addProperty("userName", "读者");
                comment.addProperty("msgContent", "评论" + i);
                comment.addProperty("publishTime", 1796097600000L);
                comment.addProperty("hdPraiseNum", "0");
                comment.add("replyList", new JsonArray());
                comments.add(comment);
            }
            ArtFireHeadlineDetailActivity detail = open();
            RecyclerView list = detail.findViewById(R.id.recyce_view);
            TextView footer = detail.findViewById(R.id.tv_nomore);
            PullToRefreshScrollView pull = detail.findViewById(R.id.pull_home);
            TestServer.await(() -> HomeTestUser.texts(list).contains("评论9|"));
            Screen.pullUp(pull);
            TestServer.await(() -> HomeTestUser.texts(list).contains("评论10|"));
            // tv_nomore is the footer expected once a pull up finds no more comments.
            Screen.pullUp(pull); // past the last comment: the end footer shows
            TestServer.await(() -> footer.isShown());

            // Drags of 400 repeat until the inner view can no longer scroll up, so the next drag
            // starts from the top of the list.
            while (pull.getRefreshableView().canScrollVertically(-1)) {
                Screen.drag(pull, 400);
            }
            Screen.drag(pull, 400); // a refresh brings the first ten again
            // Together the three checks show that the refresh reset the end footer and replaced
            // the list with page one alone.
            TestServer.await(() -> !footer.isShown() && HomeTestUser.texts(list).contains("评论9|") && !HomeTestUser.texts(list).contains("评论10|"));
            Screen.pullUp(pull);
            // A pull up after the refresh must bring page two again, so reaching the end earlier
            // must not stop paging.
            TestServer.await(() -> HomeTestUser.texts(list).contains("评论10|"));
        } finally { // the other tests see the headline's own comments
            while (comments.size() > seeded) {
                comments.remove(seeded);
            }
        }
    }
}
