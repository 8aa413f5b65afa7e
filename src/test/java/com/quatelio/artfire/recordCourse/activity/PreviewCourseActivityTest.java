package com.quatelio.artfire.recordCourse.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The teacher's preview lists the recorded messages of the course. */
@RunWith(RobolectricTestRunner.class)
public class PreviewCourseActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void listsTheRecordedMessages() {
        HomeTestUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewCourseActivity.class).putExtra("courseid", "1");
        PreviewCourseActivity activity = Robolectric.buildActivity(PreviewCourseActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_preview);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        String row = HomeTestUser.texts(list.getAdapter().getView(0, null, list));
        assertTrue(row, row.contains("同学们好，今天画立方体的结构。"));
    }
}
