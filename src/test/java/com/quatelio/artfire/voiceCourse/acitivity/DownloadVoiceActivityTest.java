package com.quatelio.artfire.voiceCourse.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The "my" page's downloads: a finished column opens its lessons, an unfinished one its downloading lessons, where one is deleted. */
@RunWith(RobolectricTestRunner.class)
public class DownloadVoiceActivityTest {

    private static void lesson(String columnId, String courseId, String name, int state) {
        FileInfo lesson = new FileInfo();
        lesson.setCourseid(courseId);
        lesson.setColumnId(columnId);
        lesson.setCourseName(name);
        lesson.setDuration("02:05");
        lesson.setFileName(courseId + ".mp3");
        lesson.setFilesize("1");
        lesson.setState(state);
        DownloadVoiceDbHelper.getInstance(RuntimeEnvironment.getApplication()).insertData(lesson);
    }

    /** Clicks the column's row in a list of columns (rows of other tests' downloads may stand beside it). */
    private static void clickColumn(ListView columns, String columnId) {
        for (int i = 0; i < columns.getAdapter().getCount(); i++) {
            if (columnId.equals(((FileInfo) columns.getAdapter().getItem(i)).getColumnId())) {
                columns.performItemClick(null, i, i);
            }
        }
    }

    @Test
    public void finishedAndUnfinishedColumnsOpenTheirLessons() {
        lesson("9101", "91011", "第一讲：已下载", 2);
        lesson("9102", "91021", "第二讲：下载中", 1);
        DownloadVoiceActivity downloads = Robolectric.buildActivity(DownloadVoiceActivity.class, new Intent()).setup().visible().get();

        clickColumn(downloads.findViewById(R.id.lv_art), "9101");
        Intent done = shadowOf(downloads).getNextStartedActivity();
        assertEquals(VoiceDownloadedActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("9101", done.getStringExtra("columnId"));
        clickColumn(downloads.findViewById(R.id.art_list), "9102");
        Intent unfinished = shadowOf(downloads).getNextStartedActivity();
        assertEquals(ColumnDownloadingActivity.class.getName(), unfinished.getComponent().getClassName());

        ColumnDownloadingActivity column = Robolectric.buildActivity(ColumnDownloadingActivity.class, unfinished).setup().visible().get();
        RecyclerView lessons = column.findViewById(R.id.list_downloading);
        assertTrue(HomeTestUser.texts(lessons).contains("第二讲：下载中"));
        lessons.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        assertNull(DownloadVoiceDbHelper.getInstance(column).queryFromCourseid("91021"));
        assertEquals(0, lessons.getAdapter().getItemCount());
    }
}
