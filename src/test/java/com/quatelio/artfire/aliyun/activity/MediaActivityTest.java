/*
 * Exercises the media library screen's two tabs against the test server: renaming, downloading,
 * choosing and refreshing on the uploaded tab, and uploading from the not-uploaded tab. Before
 * each test, the user with umiid 1 is signed in, so the lists load that user's library from the
 * shared store. Row data is read through adapter.getView, while the laid-out rows from getChildAt
 * are the ones whose menus and buttons are tapped. Server-side effects are checked by looking up
 * medialib records by title, and downloads through DownloadDbUtils records, with state 4 as the
 * value waited for as finished.
 */
package com.quatelio.artfire.aliyun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.aliyun.DownloadUtils.db.DownloadDbUtils;
import com.quatelio.artfire.aliyun.bean.UploadBean;
import com.quatelio.artfire.aliyun.fragment.NotUploadedFragment;
import com.quatelio.artfire.global.AppConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void signIn() {
        // The same seeded user is signed in again before each test, and AppConfig holds its
        // identity for the screen's requests.
        JsonObject me = TestServer.store().signIn(TestServer.store().byId("users", "umiid", "1"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
    }

    /**
     * Returns the first library record with exactly this title, or null, so a wait can poll until
     * a title appears.
     */
    private static JsonObject media(String title) {
        List<JsonObject> mine = TestServer.store().where("medialib", "videotitle", title);
        return mine.isEmpty() ? null : mine.get(0);
    }

    /** The uploaded tab lists the user's finished videos; renaming one renames it in the library. */
    @Test
    public void listsAndRenamesTheUploadedVideos() {
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class).setup().get();
        // The uploaded tab's fragment is reached through the activity's field, and its list fills
        // only after the server answers.
        ListView list = media.uploadedFragment.getView().findViewById(R.id.my_list_view);
        TestServer.await(() -> list.getAdapter().getCount() >= 2); // the seeded two first (a test may have uploaded one more)
        assertEquals("素描静物示范", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_video_title)).getText().toString());

        // getChildAt returns the laid-out row, whose menu button can be tapped; the popup is the
        // latest one recorded by the application shadow.
        Screen.tap(list.getChildAt(0).findViewById(R.id.img_more));
        // btn_picture is the popup entry that opens the rename dialog.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.btn_picture).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_title)).setText("静物示范（一）");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        TestServer.await(() -> media("静物示范（一）") != null);
        // The renamed record keeps its video id, so the title was changed in place on vid0001.
        assertEquals("vid0001", media("静物示范（一）").get("videoid").getAsString());
    }

    /** The menu opened on another video while a rename is on its way: the new title still goes to the renamed row. */
    @Test
    public void aRenameStaysOnItsRowWhenAnotherMenuOpensMeanwhile() {
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class).setup().get();
        ListView list = media.uploadedFragment.getView().findViewById(R.id.my_list_view);
        TestServer.await(() -> list.getAdapter().getCount() >= 2);
        // The second row's title is saved before anything changes, so it can be compared at the
        // end.
        String second = title(list, 1);

        Screen.tap(list.getChildAt(0).findViewById(R.id.img_more));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.btn_picture).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_title)).setText("静物写生");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The second row's menu opens before the rename's answer can arrive, which is the overlap
        // under test.
        Screen.tap(list.getChildAt(1).findViewById(R.id.img_more));
        // The wait accepts the new title on either row, so a rename landing on the wrong row fails
        // the assertions below instead of timing out.
        TestServer.await(() -> "静物写生".equals(title(list, 0)) || "静物写生".equals(title(list, 1)));
        assertEquals("静物写生", title(list, 0));
        assertEquals(second, title(list, 1));
    }

    private static String title(ListView list, int row) {
        // A fresh view from the adapter shows the adapter's current data rather than whatever a
        // laid-out row last displayed.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_video_title)).getText().toString();
    }

    /** A recorded video not yet uploaded goes up to VOD and, finished, is listed among the uploaded videos. */
    @Test
    public void uploadsARecordedVideo() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/quatelioRecord");
        // The recording is written into a folder that recordVideoPath is then pointed at, so the
        // screen scans this folder.
        folder.mkdirs();
        File video = new File(folder, "课堂实录.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[2048]);
        }
        AppConfig.recordVideoPath = folder.getPath();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The media store provider answers only the external video URI, with one row of values in
        // the order of the projection; MatrixCursor rejects a row whose length differs from the
        // projection.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                    // The file's actual name, length and path fill the row, so the listed entry
                    // points at the file written above.
                    cursor.addRow(new Object[]{video.getName(), video.length(), 30000, video.getPath(), 1280, 720, 1765929600, video.getPath()});
                }
                return cursor;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });

        MediaActivity media = Robolectric.buildActivity(MediaActivity.class).setup().get();
        NotUploadedFragment notUploaded = null;
        // The not-uploaded tab is found by type among the fragment manager's fragments.
        for (Fragment fragment : media.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NotUploadedFragment) {
                notUploaded = (NotUploadedFragment) fragment;
            }
        }
        ListView list = notUploaded.getView().findViewById(R.id.my_list_view);
        assertEquals(1, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_upload_now).performClick();
        TestServer.await(() -> media("课堂实录") != null && media("课堂实录").get("videostatus").getAsInt() >= 2); // reported done
        // Once the upload is reported done, the recording leaves the not-uploaded list.
        assertEquals(0, list.getAdapter().getCount());

        // A second screen is opened so that the uploaded list loads again from the server.
        MediaActivity again = Robolectric.buildActivity(MediaActivity.class).setup().get();
        ListView uploaded = again.uploadedFragment.getView().findViewById(R.id.my_list_view);
        // Three rows are the two seeded videos plus this upload, which appears last.
        TestServer.await(() -> uploaded.getAdapter().getCount() == 3);
        assertEquals("课堂实录", ((TextView) uploaded.getAdapter().getView(2, null, uploaded).findViewById(R.id.tv_video_title)).getText().toString());
    }

    /** Downloading an uploaded video fetches its original file (by range) into the video folder; the copy can be deleted again. */
    @Test
    public void downloadsAnUploadedVideo() {
        // The data directory reports 100000 blocks, with 50000 free and 50000 available, so the
        // device shows room for the download.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class).setup().get();
        ListView list = media.uploadedFragment.getView().findViewById(R.id.my_list_view);
        TestServer.await(() -> list.getAdapter().getCount() >= 2);
        // Row 1 holds vid0002, the id the download record is looked up by.
        list.getAdapter().getView(1, null, list).findViewById(R.id.img_download).performClick();
        // The download is confirmed in a popup window, not in a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_confirm).performClick();
        TestServer.await(() -> DownloadDbUtils.findById("vid0002") != null && DownloadDbUtils.findById("vid0002").downloadState == 4);
        File copy = new File(DownloadDbUtils.findById("vid0002").getPath());
        // Checking the length, not just that the file exists, confirms the bytes that were
        // received.
        assertEquals(4096, copy.length());

        // the local copy is offered for deletion the next time the library opens
        MediaActivity again = Robolectric.buildActivity(MediaActivity.class).setup().get();
        ListView rows = again.uploadedFragment.getView().findViewById(R.id.my_list_view);
        TestServer.await(() -> rows.getAdapter().getCount() >= 2);
        // In this row's menu, btn_video offers to delete the local copy, and the confirm dialog
        // then carries out the deletion.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.img_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.btn_video).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        assertFalse(copy.exists());
        // Deleting removes both the file and the download record.
        assertNull(DownloadDbUtils.findById("vid0002"));
    }

    /** A video downloaded from the uploaded tab is no longer offered for download once the list is pulled to refresh. */
    @Test
    public void aRefreshedListKnowsTheDownloadedVideo() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class).setup().get();
        ListView list = media.uploadedFragment.getView().findViewById(R.id.my_list_view);
        TestServer.await(() -> list.getAdapter().getCount() >= 2);
        // This tap uses the laid-out row, whose download icon is checked for visibility at the
        // end.
        Screen.tap(list.getChildAt(1).findViewById(R.id.img_download));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_confirm).performClick();
        TestServer.await(() -> DownloadDbUtils.findById("vid0002") != null && DownloadDbUtils.findById("vid0002").downloadState == 4);

        PullToRefreshScrollView pull = media.uploadedFragment.getView().findViewById(R.id.pull_to_sl);
        // canScrollVertically(-1) stays true while content remains above, so dragging repeats
        // until the list reaches its top; only the final drag then pulls to refresh.
        while (pull.getRefreshableView().canScrollVertically(-1)) { // back to the top of the list, then pull
            Screen.drag(pull, 400);
        }
        Screen.drag(pull, 400);
        // Waiting for refreshing to end means the rows have been rebuilt from the reloaded list.
        TestServer.await(() -> !pull.isRefreshing());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.img_download).getVisibility());
    }

    /** Picked from a recorded course, the chosen uploaded videos go back to it. */
    @Test
    public void returnsTheChosenVideosToTheCourse() {
        // The recordCourse flag opens the library as a picker for a course.
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class, new Intent().putExtra("flag", "recordCourse")).setup().get();
        ListView list = media.uploadedFragment.getView().findViewById(R.id.my_list_view);
        TestServer.await(() -> list.getAdapter().getCount() >= 2);
        list.getAdapter().getView(1, null, list).findViewById(R.id.img_check).performClick();
        // The right-hand text in the title bar confirms the choice and finishes the screen with
        // the result.
        media.getTitleRightTv().performClick();
        assertEquals(2, shadowOf(media).getResultCode());
        // The unchecked cast assumes that the "video" extra is a list of ListBean.
        List<UploadBean.AppendDataBean.ListBean> chosen = (List<UploadBean.AppendDataBean.ListBean>) shadowOf(media).getResultIntent().getSerializableExtra("video");
        assertEquals("vid0002", chosen.get(0).getVideoid());
    }
}
