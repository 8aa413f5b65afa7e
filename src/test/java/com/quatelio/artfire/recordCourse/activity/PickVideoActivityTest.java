/*
 * Registers a stand-alone MediaStore content provider through ShadowContentResolver. It returns
 * one video row for the external video URI and an empty cursor for any other URI, so
 * PickVideoActivity's grid shows a single video. The test checks that video's box and presses the
 * title bar's right control. It then expects result code 3, with a PickVideoBean under "video"
 * whose title is the file name without ".mp4" and whose data is the path.
 */
package com.quatelio.artfire.recordCourse.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.recordCourse.bean.PickVideoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

/** Picking a phone video from the camera folder for a recorded course; the course gets it back (result 3). */
@RunWith(RobolectricTestRunner.class)
public class PickVideoActivityTest {

    @Test
    public void returnsTheCheckedVideo() {
        String path = Environment.getExternalStorageDirectory() + "/DCIM/Camera/水彩示范.mp4";
        // Makes Environment report external storage as mounted for this test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // The cursor takes the caller's projection as its columns. The row's eight values
                // are matched to those columns in order, and MatrixCursor.addRow throws if the
                // projection does not have exactly eight.
                MatrixCursor cursor = new MatrixCursor(projection);
                // Only the external video URI gets the row; any other query gets an empty cursor
                // with the same columns.
                if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                    cursor.addRow(new Object[]{"水彩示范.mp4", 2048, 65000, path, 1280, 720, 1765929600, path});
                }
                return cursor;
            }
            // The remaining provider operations are never needed here and return null or 0.
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });

        PickVideoActivity pick = Robolectric.buildActivity(PickVideoActivity.class).setup().get();
        RecyclerView grid = pick.findViewById(R.id.recycler);
        Screen.tap(grid.getChildAt(0).findViewById(R.id.cb_check));
        // The title bar's right control confirms the checked video and sets the result.
        pick.getTitleRightTv().performClick();
        assertEquals(3, shadowOf(pick).getResultCode());
        PickVideoBean video = (PickVideoBean) shadowOf(pick).getResultIntent().getSerializableExtra("video");
        // The title is "水彩示范.mp4" without its ".mp4".
        assertEquals("水彩示范", video.getTitle());
        assertEquals(path, video.getData());
    }
}
