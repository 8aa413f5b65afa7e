package com.quatelio.artfire.note.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.note.browse.BrowseRecordDao;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Browse records: the course pages the user opened, kept on the device, each reopening its page. */
@RunWith(RobolectricTestRunner.class)
public class BrowseRecordsActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void listsTheOpenedCoursesAndReopensOne() {
        NoteTestUser.signIn("13700000508");
        BrowseRecordDao.saveRecord(System.currentTimeMillis() + "", "2", "零基础素描系统课", "1");
        BrowseRecordsActivity records = Robolectric.buildActivity(BrowseRecordsActivity.class).setup().get();
        ListView list = records.findViewById(R.id.list_browse);
        // newest first (the device's table may hold rows of earlier tests)
        TestServer.await(() -> list.getChildCount() > 0);
        assertTrue(HomeTestUser.texts(list.getChildAt(0)).contains("零基础素描系统课"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(SeriesDetailActivity2.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("crid"));
    }
}
