/*
 * Starts the shared test server once for the class, signs a user in, opens the preview for course
 * 1 and checks it against what the server holds for that course. The list is checked first, then
 * the statistics popup that the title bar opens.
 */
package com.quatelio.artfire.recordCourse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The teacher's preview lists the recorded messages of the course; its statistics name what each number counts. */
@RunWith(RobolectricTestRunner.class)
public class PreviewCourseActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void listsTheRecordedMessages() {
        HomeTestUser.signIn();
        // The course is chosen by the string extra "courseid". Course 1 on the test server holds
        // four records, which the wait below counts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewCourseActivity.class).putExtra("courseid", "1");
        PreviewCourseActivity activity = Robolectric.buildActivity(PreviewCourseActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_preview);
        // The list fills from an asynchronous server reply. The test polls until the adapter
        // exists and holds all four rows before it reads the first one.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        String row = HomeTestUser.texts(list.getAdapter().getView(0, null, list));
        assertTrue(row, row.contains("同学们好，今天画立方体的结构。"));

        Screen.tap(activity.findViewById(R.id.rl_title_right));
        // The statistics appear as a popup window, so they are read back as the application's
        // latest popup rather than from the activity's views.
        android.view.View statistics = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The counts agree with the list: 1 + 1 + 1 + 0 + 1 = 4 messages. The durations read as
        // minutes and seconds.
        assertEquals("全部消息|4|文字|1|图片|1|语音|1|语音时长|00:12|视频|0|视频时长|00:00|链接|1|", HomeTestUser.texts(statistics));
    }
}
