/*
 * Tests of the downloads screen that seed the local download stores directly. FileInfo lesson rows
 * go in through DownloadVoiceDbHelper, and AliDownloadBean courses through DownloadDao. Each test
 * builds DownloadVoiceActivity and clicks rows in its finished list (lv_art) or unfinished list
 * (art_list). It then reads the intent the click started, or drives the opened screen further. Two
 * tests switch to the 下载中 tab, idle the main looper for a second and draw the window once so the
 * pager and lists settle before rows are touched.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.aliyun.AliDownload.bean.AliDownloadBean;
import com.quatelio.artfire.aliyun.AliDownload.query.DownloadDao;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;
import com.quatelio.artfire.voiceCourse.fragment.DownloadingFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The "my" page's downloads: a finished column opens its lessons, an unfinished one its downloading lessons, where one is deleted. */
@RunWith(RobolectricTestRunner.class)
public class DownloadVoiceActivityTest {

    /**
     * Inserts one downloaded-voice lesson with a fixed duration "02:05", file name
     * "<courseId>.mp3" and size "1". In these tests state 2 puts its column in the finished list
     * and state 1 in the unfinished one.
     */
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
        // Checks every row and clicks each one whose column matches. Duplicates would fire several
        // clicks, and a missing column fires none.
        for (int i = 0; i < columns.getAdapter().getCount(); i++) {
            if (columnId.equals(((FileInfo) columns.getAdapter().getItem(i)).getColumnId())) {
                // Passes a null view, with the position doubling as the row id.
                columns.performItemClick(null, i, i);
            }
        }
    }

    @Test
    public void finishedAndUnfinishedColumnsOpenTheirLessons() {
        lesson("9101", "91011", "第一讲：已下载", 2);
        lesson("9102", "91021", "第二讲：下载中", 1);
        // visible() attaches the window so the lists lay out real rows.
        DownloadVoiceActivity downloads = Robolectric.buildActivity(DownloadVoiceActivity.class, new Intent()).setup().visible().get();

        clickColumn(downloads.findViewById(R.id.lv_art), "9101");
        // getNextStartedActivity consumes the intent, so the second click's intent is read
        // separately below.
        Intent done = shadowOf(downloads).getNextStartedActivity();
        assertEquals(VoiceDownloadedActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("9101", done.getStringExtra("columnId"));
        clickColumn(downloads.findViewById(R.id.art_list), "9102");
        Intent unfinished = shadowOf(downloads).getNextStartedActivity();
        assertEquals(ColumnDownloadingActivity.class.getName(), unfinished.getComponent().getClassName());

        // Built from the started intent itself, the column screen gets the columnId extra the list
        // passed.
        ColumnDownloadingActivity column = Robolectric.buildActivity(ColumnDownloadingActivity.class, unfinished).setup().visible().get();
        RecyclerView lessons = column.findViewById(R.id.list_downloading);
        assertTrue(HomeTestUser.texts(lessons).contains("第二讲：下载中"));
        // Child 0 is the seeded lesson, because this column holds only 91021.
        lessons.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        // Confirming the dialog deletes the database row as well as the adapter item checked next.
        assertNull(DownloadVoiceDbHelper.getInstance(column).queryFromCourseid("91021"));
        assertEquals(0, lessons.getAdapter().getItemCount());
    }

    /** On a phone, under twelve courses downloading, the 下载中 page scrolls to a downloading voice column, which opens. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void onAPhoneADownloadingColumnIsReachedUnderTwelveCourses() {
        // Sets the static context before DownloadDao is called below.
        BaseActivity.mBaseContext = RuntimeEnvironment.getApplication();
        // Twelve downloading voice courses fill the 下载中 page above the seeded lesson's column.
        for (int i = 1; i <= 12; i++) {
            AliDownloadBean course = new AliDownloadBean();
            course.id = "v-course-" + i;
            course.downloadState = 3;
            course.courseType = "2";
            course.courseName = "素描课" + i;
            DownloadDao.insert(course);
        }
        lesson("9103", "91031", "第三讲：下载中", 1);
        DownloadVoiceActivity downloads = Robolectric.buildActivity(DownloadVoiceActivity.class, new Intent()).setup().get();
        TabLayout tabs = downloads.findViewById(R.id.tab_layout_download);
        // The TabLayout's child 0 is its tab strip, and child 1 of that strip is the second tab.
        Screen.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1)); // 下载中: the pager scrolls to it over the next frames
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View window = downloads.getWindow().getDecorView();
        // Draws the whole window once into an offscreen bitmap of its own size, as a real frame
        // would.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));

        ListView columns = downloads.findViewById(R.id.art_list);
        // Keeps the last adapter position whose column is 9103.
        int row = -1;
        for (int i = 0; i < columns.getAdapter().getCount(); i++) {
            if ("9103".equals(((FileInfo) columns.getAdapter().getItem(i)).getColumnId())) {
                row = i;
            }
        }
        // getChildAt takes an index among laid-out rows, so it matches the adapter position only
        // while the list shows its first row at the top.
        Screen.tap(columns.getChildAt(row)); // refuses a row a person could not reach
        // The tap alone does not start anything here; performItemClick fires the list's item
        // listener.
        columns.performItemClick(columns.getChildAt(row), row, row);
        Intent column = shadowOf(downloads).getNextStartedActivity();
        assertEquals(ColumnDownloadingActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("9103", column.getStringExtra("columnId"));
    }

    /** After 清空 on the 下载中 page, a course that starts downloading shows there when the user comes back. */
    @Test
    public void aCourseDownloadingAfterClearingAllShowsOnReturn() {
        BaseActivity.mBaseContext = RuntimeEnvironment.getApplication();
        // Keeps the controller so the leave-and-return lifecycle can be replayed later.
        ActivityController<DownloadVoiceActivity> screen = Robolectric.buildActivity(DownloadVoiceActivity.class, new Intent()).setup().visible();
        TabLayout tabs = screen.get().findViewById(R.id.tab_layout_download);
        Screen.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1)); // 下载中
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View window = screen.get().getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        // Takes the first DownloadingFragment among the activity's fragments; get() throws if
        // there is none.
        View page = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DownloadingFragment).findFirst().get().getView();
        Screen.tap(page.findViewById(R.id.tv_clear_all));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();

        AliDownloadBean course = new AliDownloadBean();
        course.id = "v-course-new";
        course.downloadState = 3;
        course.courseType = "2";
        course.courseName = "色彩课";
        DownloadDao.insert(course);
        // Replays the user leaving and returning. The new course must appear on this path, without
        // the activity being rebuilt.
        screen.pause().stop().restart().start().resume();
        // Runs the work posted during the lifecycle replay before the page is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(HomeTestUser.texts(page).contains("色彩课"));
    }
}
