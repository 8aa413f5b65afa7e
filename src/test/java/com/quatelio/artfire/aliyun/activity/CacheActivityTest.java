/*
 * Seeds one paused download record for a course and opens the in-progress cache screen for that
 * course. A tap on the row resumes the download; the test then waits for the record to reach state
 * 4 and for its file to exist. Once the download finishes, the row leaves the screen.
 */
package com.quatelio.artfire.aliyun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.aliyun.AliDownload.bean.AliDownloadBean;
import com.quatelio.artfire.aliyun.AliDownload.query.DownloadDao;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CacheActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** A paused lesson download of the course resumes on a tap and finishes into the file its record names. */
    @Test
    public void resumesAPausedLessonDownload() {
        // No activity has been created at this point, so the static base context is set by hand
        // before the record is inserted.
        BaseActivity.mBaseContext = RuntimeEnvironment.getApplication();
        AliDownloadBean paused = new AliDownloadBean();
        paused.id = "v-lesson-7";
        paused.appName = "第七节 明暗";
        // State 3 is the paused state that a tap resumes.
        paused.downloadState = 3;
        paused.courseType = "2";
        paused.courseName = "素描进阶";
        paused.miniCourseName = "第七节 明暗";
        paused.quality = "SD";
        paused.format = "mp4";
        // The path is the cache folder plus the id and .mp4; the final check reads this same path
        // back from the record.
        paused.path = AppConfig.videoCacheDir + File.separator + paused.id + ".mp4";
        DownloadDao.insert(paused);

        CacheActivity screen = Robolectric.buildActivity(CacheActivity.class, new Intent()
                .putExtra("courseName", "素描进阶").putExtra("courseType", "2")).setup().get();
        ListView list = screen.findViewById(R.id.m_list_view);
        assertEquals(1, list.getAdapter().getCount());
        // The row view from the adapter is clicked directly, so the row's own click handler
        // resumes the download.
        list.getAdapter().getView(0, null, list).performClick();
        TestServer.await(() -> DownloadDao.findById("v-lesson-7").downloadState == 4);
        assertTrue(new File(DownloadDao.findById("v-lesson-7").path).exists());
        // Once finished, the record drops out of this list: one row before, zero after.
        assertEquals(0, list.getAdapter().getCount());
    }
}
