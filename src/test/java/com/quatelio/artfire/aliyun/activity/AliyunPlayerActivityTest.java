/*
 * Plays a lesson video in the player against the test server and follows the caching path:
 * credentials, the quality list, the confirm dialog, the download record and the screen of
 * finished downloads. Each test goes through play, which builds the activity with lesson extras
 * and then fires the surface callbacks by hand. The record kept by DownloadDao links the player to
 * the finished list. That list is opened on the same course name and type the player was given.
 */
package com.quatelio.artfire.aliyun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ListView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.aliyun.AliDownload.bean.AliDownloadBean;
import com.quatelio.artfire.aliyun.AliDownload.query.DownloadDao;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AliyunPlayerActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** A lesson's video (one of the teacher's media library) in the player, its surface ready. */
    private static AliyunPlayerActivity play(String videoid) {
        // The course name and type set here are the keys the finished list is opened with later,
        // so the two must match.
        AliyunPlayerActivity player = Robolectric.buildActivity(AliyunPlayerActivity.class, new Intent()
                .putExtra("flag", "class").putExtra("videoid", videoid).putExtra("videoName", "素描静物示范")
                .putExtra("courseName", "素描基础").putExtra("courseType", "2").putExtra("miniCourseName", "第一节 线条"))
                .setup().get();
        SurfaceView surface = player.findViewById(R.id.m_surface_view);
        // Robolectric's fake surface holder never creates a surface by itself, so each registered
        // callback is told that the surface exists, as it would be on a device after layout.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(shadowOf(surface).getFakeSurfaceHolder());
        }
        return player;
    }

    /**
     * A lesson video played online fetches STS credentials, offers the video's qualities, and caching one
     * downloads it into the course's finished list, which shows its title, length and size and plays the file.
     */
    @Test
    public void cachesALessonInTheChosenQuality() {
        HomeTestUser.signIn();
        AliyunPlayerActivity player = play("vid0001");
        ListView qualities = player.findViewById(R.id.lv_quality_cache);
        TestServer.await(() -> qualities.getAdapter().getCount() == 2);
        // Row 1 is the quality chosen below; its label is the highest one, which the record later
        // stores as HD.
        assertEquals("超清", ((TextView) qualities.getAdapter().getView(1, null, qualities).findViewById(R.id.tv_quality_name)).getText().toString());

        Screen.tap(player.findViewById(R.id.ll_more)); // the more key opens the speed and cache panel
        // Idling the main looper lets the panel finish opening before the cache entry inside it is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Screen.tap(player.findViewById(R.id.ll_cache));
        // The click passes no view, only position and id 1, so the item listener works from the
        // position alone.
        qualities.performItemClick(null, 1, 1);
        // The wait requires the dialog to be showing and to contain its ok button, so an earlier
        // dialog without one does not satisfy it.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        // State 4 is the value this test waits for as finished; the record is found by its video
        // id.
        TestServer.await(() -> DownloadDao.findById("vid0001") != null && DownloadDao.findById("vid0001").downloadState == 4);
        AliDownloadBean cached = DownloadDao.findById("vid0001");
        assertEquals("HD", cached.quality);
        assertTrue(new File(cached.path).exists());

        // Opening the finished list with the player's course name and type selects the record that
        // was just written.
        HaveCacheActivity finished = Robolectric.buildActivity(HaveCacheActivity.class, new Intent()
                .putExtra("courseName", "素描基础").putExtra("courseType", "2")).setup().get();
        ListView list = finished.findViewById(R.id.m_list_view);
        assertEquals(1, list.getAdapter().getCount());
        String row = HomeTestUser.texts(list.getAdapter().getView(0, null, list));
        // Each expected text includes the | that follows every text in the helper's output, so a
        // field must match in full; on failure the message shows the whole row.
        assertTrue(row, row.contains("素描静物示范|") && row.contains("时长:01:05|") && row.contains("大小:4.00KB|"));
        list.performItemClick(null, 0, 0);
        Intent play = shadowOf(finished).getNextStartedActivity();
        assertEquals(AliyunPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The row plays the local file: the url extra is the cached path, not the video id.
        assertEquals(cached.path, play.getStringExtra("url"));
    }

    /** Caching a video the VOD service doesn't hold: the downloader reports an error, so nothing is offered to confirm. */
    @Test
    public void aVideoTheServiceDoesNotHoldIsNotOfferedForCaching() {
        HomeTestUser.signIn();
        AliyunPlayerActivity player = play("vid9999");
        ListView qualities = player.findViewById(R.id.lv_quality_cache);
        TestServer.await(() -> qualities.getAdapter().getCount() == 2);
        Screen.tap(player.findViewById(R.id.ll_more));
        shadowOf(Looper.getMainLooper()).idle();
        Screen.tap(player.findViewById(R.id.ll_cache));
        qualities.performItemClick(null, 1, 1);
        long prepared = System.currentTimeMillis() + 1000; // the downloader has answered by then
        // Waiting on a clock condition makes this a fixed pause, because a dialog that never
        // appears gives nothing else to wait for.
        TestServer.await(() -> System.currentTimeMillis() > prepared);
        String shown = HomeTestUser.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Whatever dialog is latest must not show the video-size text that the confirm dialog
        // carries.
        assertFalse(shown, shown.contains("视频大小"));
    }

    /** Signed out, the player gets no play credentials: it asks to sign in and offers nothing to cache. */
    @Test
    public void aSignedOutViewerGetsNoCredentials() {
        // Empty identity values make the viewer signed out when credentials are requested.
        AppConfig.userUmiid = "";
        AppConfig.userUtoken = "";
        AliyunPlayerActivity player = play("vid0001");
        TestServer.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // Without credentials the quality list stays empty.
        assertEquals(0, ((ListView) player.findViewById(R.id.lv_quality_cache)).getAdapter().getCount());
    }
}
