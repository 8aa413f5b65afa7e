/*
 * Drives the short-video picker through Robolectric against fake media-store providers registered
 * under the "media" authority. Each provider answers a query with a MatrixCursor built from the
 * caller's own projection, so the picker's column order decides where each value lands. The tests
 * click album cells and capture each intent that the picker or trimmer starts for a result. They
 * build the next activity from that intent and hand the results back by hand in reverse order. The
 * last test opens the trimmer on its own, with a bundle shaped like the picker's, to check how a
 * long video is cut.
 */
package com.quatelio.artfire.alishort.select;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.cut.VideoTrimmerActivity;
import com.quatelio.artfire.alishort.preview.PreviewCutVideoActivity;
import com.quatelio.artfire.alishort.select.bean.MediaInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/** Picking a short video as the post editor does: the album, the trimmer (keeps up to 30 s, cuts longer ones), the preview. */
@RunWith(RobolectricTestRunner.class)
public class AliShortActivityTest {

    /** The phone's media store with one 8-second video. */
    public static class OneVideoStore extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes its columns from the projection as passed, so the row below must
            // give exactly one value per requested column, in the same order; otherwise
            // MatrixCursor.addRow throws IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only URIs containing "video" get the row, and image queries come back empty, so the
            // album holds just this one clip.
            if (uri.toString().contains("video")) {
                cursor.addRow(new Object[]{7, "/sdcard/DCIM/clip.mp4", "video/mp4", "clip", 1765900000L, 720, 1280, 8000});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; the write operations below answer
            // with null or zero, so query is the only one that supplies data.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The phone's media store with two photos. */
    public static class TwoPhotoStore extends OneVideoStore {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only query is overridden: images get two rows of seven values each, and any video
            // URI now gets an empty cursor, so the album shows only the two photos.
            if (uri.toString().contains("images")) {
                cursor.addRow(new Object[]{8, "/sdcard/DCIM/a.jpg", "image/jpeg", "a", 1765900000L, 720, 1280});
                cursor.addRow(new Object[]{9, "/sdcard/DCIM/b.jpg", "image/jpeg", "b", 1765900001L, 720, 1280});
            }
            return cursor;
        }
    }

    /** The post editor opens the picker for one more photo; a later opening with no limit (the user page's) takes nine again. */
    @Test
    public void aPickerOpenedWithoutALimitTakesMoreThanAnEarlierOnesLimit() {
        // Registering under "media" makes this provider answer the picker's media-store queries
        // for this test.
        Robolectric.setupContentProvider(TwoPhotoStore.class, "media");
        // This first picker is opened with a limit of one photo and then left alone; only the
        // second opening is used below.
        Robolectric.buildActivity(AliShortActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AliShortActivity.class).putExtra("maxPhoto", 1)).setup();
        AliShortActivity picker = Robolectric.buildActivity(AliShortActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AliShortActivity.class)).setup().get();
        // Running the main looper's pending tasks lets the album finish loading its cursor before
        // the grid is read.
        ShadowLooper.idleMainLooper();
        GridView album = picker.findViewById(R.id.gv_media);
        // Each click passes a fresh cell view from the adapter, with the position as the id; the
        // second pick only registers if the earlier limit of one did not carry over.
        album.performItemClick(album.getAdapter().getView(0, null, album), 0, 0);
        album.performItemClick(album.getAdapter().getView(1, null, album), 1, 1);
        assertEquals("下一步(2)", ((TextView) picker.findViewById(R.id.tv_next)).getText().toString());
    }

    @Test
    public void aPickedShortVideoGoesBackToTheEditor() {
        Robolectric.setupContentProvider(OneVideoStore.class, "media");
        AliShortActivity picker = Robolectric.buildActivity(AliShortActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AliShortActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        GridView album = picker.findViewById(R.id.gv_media);
        // A single cell shows that the picker listed the one video row and nothing from the empty
        // image query.
        assertEquals(1, album.getAdapter().getCount());
        album.performItemClick(album.getAdapter().getView(0, null, album), 0, 0);

        // Robolectric does not launch a started activity, so its intent is read from the shadow
        // and the trimmer is built from it by hand.
        Intent toTrim = shadowOf(picker).getNextStartedActivityForResult().intent;
        VideoTrimmerActivity trimmer = Robolectric.buildActivity(VideoTrimmerActivity.class, toTrim).setup().get();
        trimmer.findViewById(R.id.tv_finish).performClick();
        Intent toPreview = shadowOf(trimmer).getNextStartedActivityForResult().intent;
        PreviewCutVideoActivity preview = Robolectric.buildActivity(PreviewCutVideoActivity.class, toPreview).setup().get();
        preview.findViewById(R.id.tv_use).performClick();

        // Results go back in reverse order of opening: the preview's result reaches the trimmer
        // first, so the trimmer has set its own result before that result is passed to the picker.
        shadowOf(trimmer).receiveResult(toPreview, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        shadowOf(picker).receiveResult(toTrim, shadowOf(trimmer).getResultCode(), shadowOf(trimmer).getResultIntent());
        assertEquals(64736, shadowOf(picker).getResultCode());
        // The picker finishes with the same layout it sent to the trimmer: a Bundle extra "bundle"
        // that holds the MediaInfo under "video-file-path".
        MediaInfo video = shadowOf(picker).getResultIntent().getBundleExtra("bundle").getParcelable("video-file-path");
        // The 8-second clip comes back with its original path, so nothing was cut.
        assertEquals("/sdcard/DCIM/clip.mp4", video.filePath);
    }

    @Test
    public void aVideoOverThirtySecondsIsCutToThirty() throws Exception {
        // The clip must exist on disk, and its three bytes give a length that the final check can
        // compare.
        File clip = File.createTempFile("long", ".mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        MediaInfo longVideo = new MediaInfo();
        longVideo.filePath = clip.getPath();
        // 45000 ms is 15 seconds over the 30-second limit, so the trimmer has to cut.
        longVideo.duration = 45000;
        Bundle bundle = new Bundle();
        bundle.putParcelable("video-file-path", longVideo);
        // The trimmer is opened directly, with the bundle laid out as the picker sends it, instead
        // of going through the album.
        Intent toTrim = new Intent(RuntimeEnvironment.getApplication(), VideoTrimmerActivity.class).putExtra("bundle", bundle);
        VideoTrimmerActivity trimmer = Robolectric.buildActivity(VideoTrimmerActivity.class, toTrim).setup().get();
        trimmer.findViewById(R.id.tv_finish).performClick();
        // Idling the main looper runs the work that the finish click posted, before the trimmer's
        // next intent is read.
        ShadowLooper.idleMainLooper();

        MediaInfo cut = shadowOf(trimmer).getNextStartedActivityForResult().intent.getBundleExtra("bundle").getParcelable("video-file-path");
        assertEquals(30000, cut.duration);
        // File.length returns 0 for a missing file, so reading 3 shows that the file named by the
        // cut exists and has the source's byte count.
        assertEquals(3, new File(cut.filePath).length());
    }
}
