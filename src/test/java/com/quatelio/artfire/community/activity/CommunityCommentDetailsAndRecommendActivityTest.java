/*
 * Robolectric tests of the post details screen with its recommended posts, all opened for post "1"
 * with video type "1" against the shared test server. They sign in first and then wait for server
 * data before they act. After that they tap views, drive popups and dialogs through the main
 * looper, and check both the screen and the server's store. The like test links to the author's
 * page by reusing the intent the head tap started. The follow and report tests count records in
 * the store before and after the taps.
 */
package com.quatelio.artfire.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.personalCenter.activity.UserHomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class CommunityCommentDetailsAndRecommendActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsThePostAndTheRecommendedPosts() {
        HomeTestUser.signIn();
        // The screen reads the post id from "tudId" and the media kind from "videoType"; both are
        // passed as strings.
        CommunityCommentDetailsAndRecommendActivity screen = Robolectric.buildActivity(CommunityCommentDetailsAndRecommendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityCommentDetailsAndRecommendActivity.class)
                        .putExtra("tudId", "1").putExtra("videoType", "1")).setup().get();
        // Both the post's own text and a recommended post's title must be present, since the two
        // can come back in separate replies.
        TestServer.await(() -> HomeTestUser.texts(screen.getWindow().getDecorView()).contains("写生练习，色彩还需要再统一。")
                && HomeTestUser.texts(screen.getWindow().getDecorView()).contains("石膏像写生"));
        String shown = HomeTestUser.texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("周墨"));

        // the author's row and the action bar are on the first screen: the author's head opens his page, the like counts
        Screen.tap(screen.findViewById(R.id.img_headimage));
        // Pops the intent that the head tap started, so it can be opened below as the author's
        // page.
        Intent author = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), author.getComponent().getClassName());
        TextView likes = screen.findViewById(R.id.tv_bottom_good);
        // The like counter must hold a plain integer, or parseInt throws and the test fails here.
        int before = Integer.parseInt(likes.getText().toString());
        Screen.tap(screen.findViewById(R.id.ll_bottom_good));
        // The count goes up by one on the screen right after the tap, without waiting for the
        // server: for example, 3 becomes 4.
        assertEquals(String.valueOf(before + 1), likes.getText().toString());
        // his page counts the praises of his posts (this one, his only)
        TextView praised = Robolectric.buildActivity(UserHomeActivity.class, author).setup().get().findViewById(R.id.tv_praise);
        // The page's praise count only equals before + 1 once the like has reached the server, so
        // the test waits for it instead of asserting at once.
        TestServer.await(() -> praised.getText().toString().equals(String.valueOf(before + 1)));
    }

    /** The user's own reply, removed from its options and confirmed: it is deleted and leaves the list. */
    @Test
    public void aRemovedReplyLeavesThePost() {
        HomeTestUser.signIn();
        // Seeds a reply on post 1 (hdId 1) by user 1, who is the signed-in user, so its options
        // offer removal; the store assigns its "replyId".
        JsonObject reply = TestServer.store().add("comments", "replyId", JsonParser.parseString("{\"hdId\": 1, \"replyUmiid\": 1,"
                + " \"replyName\": \"我\", \"replyContent\": \"写错了\", \"replyTime\": \"1796097600000\", \"rplyeMsgType\": 1}").getAsJsonObject());
        CommunityCommentDetailsAndRecommendActivity screen = Robolectric.buildActivity(CommunityCommentDetailsAndRecommendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityCommentDetailsAndRecommendActivity.class)
                        .putExtra("tudId", "1").putExtra("videoType", "1")).setup().get();
        TestServer.await(() -> HomeTestUser.texts(screen.getWindow().getDecorView()).contains("写错了"));
        // Taps the first reply row, which the test expects to be the seeded reply; the tap opens
        // that row's options popup.
        Screen.tap(((RecyclerView) screen.findViewById(R.id.rv_reply)).getChildAt(0).findViewById(R.id.rl_parent));
        // The popup is shown through posted work, so the main looper is run before the popup is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Screen.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_remove));
        shadowOf(Looper.getMainLooper()).idle();
        // The remove button opens a confirm dialog, and the deletion only goes ahead from its OK
        // button.
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        // The reply must be gone from both the server's store and the screen, so a removal that is
        // only local does not pass.
        TestServer.await(() -> !TestServer.store().all("comments").contains(reply)
                && !HomeTestUser.texts(screen.getWindow().getDecorView()).contains("写错了"));
    }

    /** The author's follow button follows him, and a second tap unfollows him again. */
    @Test
    public void aSecondTapOnFollowUnfollows() {
        HomeTestUser.signIn();
        CommunityCommentDetailsAndRecommendActivity screen = Robolectric.buildActivity(CommunityCommentDetailsAndRecommendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityCommentDetailsAndRecommendActivity.class)
                        .putExtra("tudId", "1").putExtra("videoType", "1")).setup().get();
        TextView follow = screen.findViewById(R.id.tv_is_focus);
        TestServer.await(() -> HomeTestUser.texts(screen.getWindow().getDecorView()).contains("写生练习，色彩还需要再统一。"));
        // Keeps the label from before the first tap, so the test can check that two taps leave the
        // button as it was.
        String label = follow.getText().toString();
        // Counting follow records before the taps lets the test compare with the count after them,
        // whatever the store already holds.
        int follows = follows();
        Screen.tap(follow);
        // The first tap changes the number of records (a follow added), and the second must bring
        // it back to the starting count.
        TestServer.await(() -> follows() != follows);
        Screen.tap(follow);
        TestServer.await(() -> follows() == follows);
        assertEquals(label, follow.getText().toString());
    }

    /**
     * Counts the stored follow records whose "umiid" field is "1", by a full scan of the store's
     * "follows" list.
     */
    private static int follows() {
        return (int) TestServer.store().all("follows").stream().filter(f -> Store.text(f, "umiid").equals("1")).count();
    }

    /** Reports the post from its "more" popup, as the user it names (none when signed out). */
    private static void report() {
        // Opens the post afresh for each report, so the signed-out and signed-in attempts each use
        // a screen of their own.
        CommunityCommentDetailsAndRecommendActivity screen = Robolectric.buildActivity(CommunityCommentDetailsAndRecommendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityCommentDetailsAndRecommendActivity.class)
                        .putExtra("tudId", "1").putExtra("videoType", "1")).setup().get();
        TestServer.await(() -> HomeTestUser.texts(screen.getWindow().getDecorView()).contains("写生练习，色彩还需要再统一。"));
        // Opens the "more" popup, then clicks its btn_share entry, which these tests treat as the
        // report action.
        screen.findViewById(R.id.ll_tv_more).performClick();
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.btn_share).performClick();
    }

    @Test
    public void aReportIsKeptWithItsReporterOnly() {
        // Empty id and token stand for a signed-out user.
        AppConfig.userUmiid = "";
        AppConfig.userUtoken = "";
        // With no user, the screen should refuse and store no report.
        report(); // signed out: refused
        HomeTestUser.signIn();
        report();
        // Waits for the signed-in report to be stored, then requires that it is the only one, so
        // the signed-out attempt left nothing behind.
        TestServer.await(() -> !TestServer.store().all("reports").isEmpty());
        assertEquals(1, TestServer.store().all("reports").size());
        // The stored report carries umiid "1", the id of the user that HomeTestUser.signIn signs
        // in.
        assertEquals("1", TestServer.store().all("reports").get(0).get("umiid").getAsString());
    }
}
