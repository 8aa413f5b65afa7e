/*
 * Each test signs a new user into the test server's store and copies that user's umiid and utoken
 * into AppConfig. It then adds one video post to the "dynamics" collection and opens the feed on
 * that post's id. openFeed fills the store and hdId fields, and later assertions read them, so
 * each test must call it before it checks anything. The tests then use controls on the feed's
 * single page and wait with TestServer.await until the store's collections and the views show the
 * result. Each test passes a different phone number, so no user carries state from another test.
 */
package com.quatelio.artfire.alishort.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.downloadVideo.DownLoadService;
import com.quatelio.artfire.global.AppConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.server.Store;

/** The short-video feed opened on a video post: it shows the post; a like and a comment reach the server; share downloads it. */
@RunWith(RobolectricTestRunner.class)
public class PlayShortVideoActivityTest {

    /**
     * Runs before any test of this class. The server must be up, and artfire.server set, before
     * the application loads; a new test class also gets fresh seed data.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * The server's data, set by openFeed. The tests query it with where() on a collection and a
     * field.
     */
    private Store store;
    /**
     * The id that store.add gives the post under the key "hdId". The feed is opened with it as
     * "tudId", and the comments, praises and collects are filtered by it.
     */
    private String hdId;

    /** Signs a new user in, adds a video post and opens the feed on it, as the community lists do. */
    private RecyclerView openFeed(String phone) {
        // Fetched through start(), which reseeds the store when a different test class calls it.
        store = TestServer.store();
        JsonObject user = store.signIn(store.newUser(phone));
        // Setting both AppConfig fields lets the feed start as the signed-in user without passing
        // through a login screen.
        AppConfig.userUmiid = Store.text(user, "umiid");
        AppConfig.userUtoken = Store.text(user, "utoken");
        // contentType 2 with a videoInfo marks a video post. Its videoUrl points at media1.mp4 on
        // the test server, which the sharing test downloads.
        JsonObject post = store.add("dynamics", "hdId", JsonParser.parseString("{\"umiid\":101,\"title\":\"速写\",\"content\":\"街头速写示范\","
                + "\"contentType\":2,\"time\":1765900500000,\"imgList\":[],\"tagList\":[],\"appendInfo\":[],\"hdPraiseNum\":\"0\","
                + "\"hdCommentNum\":\"0\",\"videoInfo\":{\"videoUrl\":\"" + store.baseUrl + "files/media1.mp4\",\"videoCoverUrl\":\"\","
                + "\"imgWidth\":720,\"imgHeight\":1280}}").getAsJsonObject());
        hdId = Store.text(post, "hdId");
        // The post id travels in the "tudId" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayShortVideoActivity.class).putExtra("tudId", hdId);
        PlayShortVideoActivity feed = Robolectric.buildActivity(PlayShortVideoActivity.class, intent).setup().get();
        RecyclerView pages = feed.findViewById(R.id.recycler_view);
        // The feed holds only this post, so one laid-out child means the server's reply has
        // arrived and the page is bound.
        TestServer.await(() -> pages.getChildCount() == 1);
        return pages;
    }

    @Test
    public void showsTheVideoAndLikesAndComments() {
        RecyclerView pages = openFeed("13700000302");
        assertEquals("街头速写示范", ((TextView) pages.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        pages.getChildAt(0).findViewById(R.id.rl_like).performClick();
        pages.getChildAt(0).findViewById(R.id.et_send_message).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_message)).setText("线条很利落");
        input.findViewById(R.id.send).performClick();

        // A single like is expected to add one record to both praises and collects. The shown
        // comment count must read "1" before the test goes on.
        TestServer.await(() -> store.where("comments", "hdId", hdId).size() == 1
                && store.where("praises", "hdId", hdId).size() == 1 && store.where("collects", "hdId", hdId).size() == 1
                && "1".equals(((TextView) pages.getChildAt(0).findViewById(R.id.tv_commend)).getText().toString()));
        // The comment's replyContent holds exactly the text typed into the input dialog.
        assertEquals("线条很利落", Store.text(store.where("comments", "hdId", hdId).get(0), "replyContent"));

        pages.getChildAt(0).findViewById(R.id.ll_commend).performClick();
        // The sheet's list may not exist yet, or may be empty, until its reply arrives; the null
        // check keeps await polling instead of failing.
        TestServer.await(() -> {
            RecyclerView comments = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
            return comments != null && comments.getAdapter().getItemCount() == 1;
        });
    }

    /** A post with 45 comments, twenty a page: a finger on the comment sheet drags its list up to the last. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void theCommentSheetIsDraggedToItsLastComment() {
        RecyclerView pages = openFeed("13700000304");
        // Adds 45 comments straight into the store, each with a later replyTime, and lets the
        // store give each a replyId.
        for (int i = 1; i <= 45; i++) {
            JsonObject comment = JsonParser.parseString("{\"replyUmiid\":101,\"replyName\":\"周墨\",\"rplyeMsgType\":1,\"replyType\":1}").getAsJsonObject();
            comment.addProperty("hdId", hdId);
            comment.addProperty("replyContent", "第" + i + "条评论");
            comment.addProperty("replyTime", String.valueOf(1765900600000L + i));
            store.add("comments", "replyId", comment);
        }
        // Screen.tap throws unless the control is shown inside the window, which is why this test
        // fixes the screen size.
        Screen.tap(pages.getChildAt(0).findViewById(R.id.ll_commend));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> comments = (BaseQuickAdapter<?, ?>) list.getAdapter();
        SmartRefreshLayout pull = (SmartRefreshLayout) list.getParent();
        // The first page holds 20 comments. With 45 in all, the pages hold 20, 20 and 5, so at
        // least two drags up must each load a page.
        TestServer.await(() -> comments.getData().size() == 20);
        // At most 40 drags, so a load that never brings more data ends at the assertion below
        // rather than looping forever.
        for (int drags = 0; comments.getData().size() < 45 && drags < 40; drags++) {
            Screen.drag(list, -300);
            // Each drag starts a page load; waiting until loading stops keeps the next drag from
            // landing mid-load.
            TestServer.await(() -> !pull.isLoading());
        }
        assertEquals(45, comments.getData().size());
    }

    /** A post no one has commented on yet: pulling its empty comment sheet up ends the loading row. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void pullingUpTheSheetOfAPostWithoutCommentsStopsLoading() {
        RecyclerView pages = openFeed("13700000305");
        Screen.tap(pages.getChildAt(0).findViewById(R.id.ll_commend));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The "0条评论" text shows that the first, empty reply has been handled before the drag.
        TestServer.await(() -> "0条评论".equals(((TextView) sheet.findViewById(R.id.tv_comment_sum)).getText().toString()));
        RecyclerView list = sheet.findViewById(R.id.rv);
        SmartRefreshLayout pull = (SmartRefreshLayout) list.getParent();

        Screen.drag(list, -300);
        // Passes only if the loading row ends even though no page came back; otherwise await fails
        // after 10 seconds.
        TestServer.await(() -> !pull.isLoading());
    }

    @Test
    public void sharingDownloadsTheVideoToTheGallery() {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted so the download is not stopped by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownLoadService service = Robolectric.buildService(DownLoadService.class).create().get();
        // Registers the created service's binder, so the activity's bindService connects to this
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownLoadService.class), service.onBind(null));
        // the gallery folder is set once for all tests: it starts empty here
        File[] earlier = new File(AppConfig.videoStoragePath).listFiles();
        // listFiles returns null when the folder does not exist yet.
        for (File file : earlier == null ? new File[0] : earlier) {
            file.delete();
        }
        RecyclerView pages = openFeed("13700000303");

        pages.getChildAt(0).findViewById(R.id.ll_share).performClick();
        // The share button opens a popup window; its download item starts the save.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_download).performClick();
        TestServer.await(() -> "视频已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(AppConfig.videoStoragePath).listFiles();
        // The folder was emptied first, so exactly one file means the download saved this video.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }
}
