/*
 * Robolectric tests of the downloaded-lessons screen of column 11, played through PlayServer.
 * downloaded() prepares all shared state before the screen starts: the voice folder path in
 * AppConfig, an empty 101.mp3 whose length the shadow media player is told, a database record for
 * lesson 101, and a PlayServer whose binder answers the screen's bind. Each test then starts from
 * that screen. One test taps the row and checks the player, and the other deletes the lesson
 * through the row's popup menu and checks that the file and the record are gone.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;
import com.quatelio.artfire.voiceCourse.service.PlayServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VoiceDownloadedActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The column's downloaded-lessons screen, listing lesson 101 saved as a file. */
    private static VoiceDownloadedActivity downloaded() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // the main screen names the voice download folder
        AppConfig.voiceCoursePath = app.getFilesDir().getPath() + "/voice";
        File mp3 = new File(AppConfig.voiceCoursePath, "101.mp3");
        // The files dir exists but its voice subfolder may not, and FileOutputStream throws
        // FileNotFoundException when the parent folder is missing.
        mp3.getParentFile().mkdirs();
        // An empty file is enough, because the shadow player never reads it; the delete test
        // checks that it no longer exists.
        new FileOutputStream(mp3).close();
        // Without media info for this path, ShadowMediaPlayer refuses the data source. 125000 ms
        // is 2:05, the same as the record's duration, and 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new ShadowMediaPlayer.MediaInfo(125000, 0));
        FileInfo lesson = new FileInfo();
        lesson.setCourseid("101");
        // The screen is started with this same column id as its "columnId" extra.
        lesson.setColumnId("11");
        lesson.setCourseName("第一讲：文艺复兴");
        lesson.setDuration("02:05");
        lesson.setFileName("101.mp3");
        lesson.setFilesize("1");
        lesson.setState(2);
        // The record is saved before the activity is built, so the screen's first load already
        // finds it.
        DownloadVoiceDbHelper.getInstance(app).insertData(lesson);
        PlayServer service = Robolectric.buildService(PlayServer.class).create().get();
        // Routes the screen's bindService for PlayServer to this service instance's binder, so the
        // screen plays through it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayServer.class), service.onBind(new Intent()));

        VoiceDownloadedActivity screen = Robolectric.buildActivity(VoiceDownloadedActivity.class,
                new Intent().putExtra("columnId", "11")).setup().get();
        // Runs the work posted to the main looper, such as the service connection, before the
        // screen is handed to a test.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen;
    }

    /** A downloaded lesson of the column is listed and a tap plays its file through PlayServer. */
    @Test
    public void aDownloadedLessonPlaysFromItsFile() throws Exception {
        VoiceDownloadedActivity screen = downloaded();
        ListView list = screen.findViewById(R.id.m_list_view);
        assertEquals(1, list.getAdapter().getCount());
        // A null convertView makes the adapter build a fresh row; the row's name is the "音频课 | "
        // prefix followed by the course name.
        assertEquals("音频课 | 第一讲：文艺复兴", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name)).getText().toString());

        list.performItemClick(null, 0, 0);
        assertTrue(MusicPlayerManager.getPlayer().isPlaying());
        // The item now playing carries the course id "101" as its title, not the lesson name.
        assertEquals("101", AppConfig.currentPlayItem.title);
    }

    /** The lesson's menu deletes its file and its record. */
    @Test
    public void aDownloadedLessonIsDeletedFromItsMenu() throws Exception {
        VoiceDownloadedActivity screen = downloaded();
        ListView list = screen.findViewById(R.id.m_list_view);
        // getChildAt only sees rows that have been laid out, so the test waits for the first one.
        TestServer.await(() -> list.getChildCount() >= 1);
        list.getChildAt(0).findViewById(R.id.img_more).performClick();
        View menu = shadowOf(ApplicationProvider.<Application>getApplicationContext()).getLatestPopupWindow().getContentView();
        TextView delete = menu.findViewById(R.id.btn_del);
        // Waits until the popup's content has been laid out before tapping its delete button.
        TestServer.await(() -> menu.getHeight() > 0);
        assertEquals("删除", delete.getText().toString());
        Screen.tap(delete);

        assertFalse(new File(AppConfig.voiceCoursePath, "101.mp3").exists());
        assertNull(DownloadVoiceDbHelper.getInstance(screen).queryFromCourseid("101"));
    }
}
