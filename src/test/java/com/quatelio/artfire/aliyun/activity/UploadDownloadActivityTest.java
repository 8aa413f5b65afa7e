/*
 * Checks the upload and download screen against the test server and the local download database.
 * The download tests save DownLoadBean rows before the activity is built, switch to the download
 * tab, draw the window and tap list rows. They then wait for a bean's state to reach 4 and for its
 * file to reach 4096 bytes. The upload tests sign in a fresh user and store medialib rows for
 * several clients. They then check how the uploading fragment splits, updates or deletes those
 * rows. Every test sets AppConfig.userUmiid and userUtoken from the sign-in reply before the
 * screen is built.
 */
package com.quatelio.artfire.aliyun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.aliyun.DownloadUtils.bean.DownLoadBean;
import com.quatelio.artfire.aliyun.DownloadUtils.db.DownloadDbUtils;
import com.quatelio.artfire.aliyun.fragment.DownloadFragment;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.recordCourse.event.RecordItem;

import org.greenrobot.eventbus.EventBus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UploadDownloadActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The download tab lists a paused download; tapping it resumes from the bytes already saved. */
    @Test
    public void resumesAPausedDownload() throws Exception {
        JsonObject me = TestServer.store().signIn(TestServer.store().byId("users", "umiid", "1"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        DownLoadBean paused = new DownLoadBean();
        paused.id = "vid0001";
        paused.appName = "素描静物示范";
        paused.url = TestServer.start().baseUrl() + "files/media1.mp4";
        paused.appSize = 4096;
        paused.currentSize = 1000;
        paused.downloadState = 3;
        // FileOutputStream does not create missing directories, so the parent folder is made
        // first.
        new File(paused.getPath()).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(paused.getPath())) {
            out.write(new byte[1000]);
        }
        // Assigned before the first DownloadDbUtils call, and before the activity is built; the
        // second download test keeps the same order.
        BaseActivity.mBaseContext = RuntimeEnvironment.getApplication();
        DownloadDbUtils.saveBean(paused);

        // setup() takes the activity through create, start and resume, so its fragments and their
        // views exist when the loop below runs.
        UploadDownloadActivity screen = Robolectric.buildActivity(UploadDownloadActivity.class).setup().get();
        DownloadFragment downloads = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DownloadFragment) {
                downloads = (DownloadFragment) fragment;
            }
        }
        ListView list = downloads.getView().findViewById(R.id.my_list_view);
        assertEquals(1, list.getAdapter().getCount());
        TabLayout tabs = screen.findViewById(R.id.tab_layout_media);
        // The TabLayout's first child is its strip of tab views, so child 1 of that strip is the
        // second tab.
        Screen.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1)); // 下载: the pager scrolls to it over the next frames
        // Advancing the main looper's clock by one second lets the pager's scroll run to its end
        // before anything is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View window = screen.getWindow().getDecorView();
        // Draws the whole window once into an off-screen bitmap the size of the decor view, so
        // work done while drawing has run before a row is tapped.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        Screen.tap(list.getChildAt(0));
        // Waits for the state the resumed download reaches; the length check after it then expects
        // the complete 4096 bytes.
        TestServer.await(() -> DownloadDbUtils.findById("vid0001").downloadState == 4);
        assertEquals(4096, new File(paused.getPath()).length());
        // The finished download leaves the list, so the adapter ends up empty.
        TestServer.await(() -> list.getAdapter().getCount() == 0);
    }

    /** After pausing one download, a download left running when the app last closed still starts again when tapped. */
    @Test
    public void restartsADownloadLeftRunningAfterPausingAnother() {
        JsonObject me = TestServer.store().signIn(TestServer.store().byId("users", "umiid", "1"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        BaseActivity.mBaseContext = RuntimeEnvironment.getApplication();
        // Neither bean has a partial file or a currentSize, so both must be fetched from the first
        // byte.
        DownloadDbUtils.saveBean(download("vid0101", "水彩示范", 3));
        DownloadDbUtils.saveBean(download("vid0102", "速写课堂实录", 2));

        UploadDownloadActivity screen = Robolectric.buildActivity(UploadDownloadActivity.class).setup().get();
        DownloadFragment downloads = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DownloadFragment) {
                downloads = (DownloadFragment) fragment;
            }
        }
        ListView list = downloads.getView().findViewById(R.id.my_list_view);
        TabLayout tabs = screen.findViewById(R.id.tab_layout_media);
        Screen.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1)); // 下载
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View window = screen.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        // Both taps must fall inside the block: if the lock were let go between them, the first
        // download could get past its first write before the second tap pauses it.
        synchronized (DownloadDbUtils.class) { // a real video takes longer than two taps: its thread waits at its first write
            Screen.tap(list.getChildAt(0)); // 水彩示范 starts
            Screen.tap(list.getChildAt(0)); // and is paused again
        }
        // Row 1 is the second saved bean, which must still start after row 0 was started and
        // paused.
        Screen.tap(list.getChildAt(1)); // 速写课堂实录, left "downloading"
        TestServer.await(() -> DownloadDbUtils.findById("vid0102").downloadState == 4);
        assertEquals(4096, new File(DownloadDbUtils.findById("vid0102").getPath()).length());
    }

    /**
     * Builds a bean that points at the test server's media file with a 4096-byte size and the
     * given state, leaving currentSize at its default.
     */
    private static DownLoadBean download(String id, String name, int state) {
        DownLoadBean bean = new DownLoadBean();
        bean.id = id;
        bean.appName = name;
        bean.url = TestServer.start().baseUrl() + "files/media1.mp4";
        bean.appSize = 4096;
        bean.downloadState = state;
        return bean;
    }

    /** The uploading tab splits the unfinished uploads into this phone's and other clients'. */
    @Test
    public void listsUnfinishedUploadsByClient() {
        // Each upload test signs up a user with its own phone number, so only the medialib rows
        // stored below belong to the signed-in user.
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000801"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        // Client "101" is expected in the local list and "102" in the other list, so the screen
        // files 101 under this phone.
        upload(me, "水彩示范", "101");
        upload(me, "速写课堂实录", "102");

        UploadDownloadActivity screen = Robolectric.buildActivity(UploadDownloadActivity.class).setup().get();
        ListView local = screen.uploadingFragment.getView().findViewById(R.id.list_view_loacl);
        ListView other = screen.uploadingFragment.getView().findViewById(R.id.list_view_other);
        TestServer.await(() -> local.getAdapter().getCount() == 1 && other.getAdapter().getCount() == 1);
        // getView with a null convertView inflates a fresh row, so the title is read without
        // waiting for the list to lay out.
        assertEquals("水彩示范", ((TextView) local.getAdapter().getView(0, null, local).findViewById(R.id.tv_video_name)).getText().toString());
        assertEquals("速写课堂实录", ((TextView) other.getAdapter().getView(0, null, other).findViewById(R.id.tv_video_name)).getText().toString());
    }

    /** A pushed status change of another client's upload shows on its row. */
    @Test
    public void anotherClientsUploadFollowsItsPushedStatus() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000802"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        JsonObject web = upload(me, "网页上传的示范", "103");

        UploadDownloadActivity screen = Robolectric.buildActivity(UploadDownloadActivity.class).setup().get();
        ListView other = screen.uploadingFragment.getView().findViewById(R.id.list_view_other);
        // Waits for a laid-out child rather than an adapter count, because the state TextView read
        // below must be the one on screen that the push updates.
        TestServer.await(() -> other.getChildCount() == 1);
        TextView state = other.getChildAt(0).findViewById(R.id.tv_video_estimated_state);
        assertEquals("上传中", state.getText().toString());
        // The pushed command carries the stored row's mediaid, client 103 and videostatus 3. The
        // assertion right after relies on the subscriber having changed the row before post
        // returns.
        EventBus.getDefault().post(new RecordItem("{\"commandtype\":\"2\",\"command\":{\"type\":\"1\",\"mediaid\":\""
                + web.get("mediaid").getAsString() + "\",\"videostatus\":\"3\",\"client\":\"103\"}}"));
        assertEquals("转码中", state.getText().toString());
    }

    /** Another client's failed upload can be deleted from this phone. */
    @Test
    public void deletesAnotherClientsFailedUpload() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000803"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        // The failed status is set on the object that add returned, so the listed row shows it
        // only if add hands back the stored object itself.
        upload(me, "平板上传失败的示范", "102").addProperty("videostatus", -1);

        UploadDownloadActivity screen = Robolectric.buildActivity(UploadDownloadActivity.class).setup().get();
        ListView other = screen.uploadingFragment.getView().findViewById(R.id.list_view_other);
        TestServer.await(() -> other.getChildCount() == 1);
        Screen.tap(other.getChildAt(0));
        // Tapping the row opens a popup window, and its btn_video is clicked to ask for the
        // delete.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_video).performClick();
        TestServer.await(() -> other.getAdapter().getCount() == 0);
        // The row must be gone from the server's store as well as from the list.
        assertTrue(TestServer.store().where("medialib", "videotitle", "平板上传失败的示范").isEmpty());
    }

    /**
     * Stores a medialib row owned by the user, with the title used as both videoid and videotitle
     * and videostatus 1. The returned object is what the push test reads its mediaid from.
     */
    private static JsonObject upload(JsonObject user, String title, String client) {
        JsonObject video = new JsonObject();
        video.add("umiid", user.get("umiid"));
        video.addProperty("videoid", title);
        video.addProperty("videotitle", title);
        video.addProperty("client", client);
        video.addProperty("videostatus", 1);
        return TestServer.store().add("medialib", "mediaid", video);
    }
}
