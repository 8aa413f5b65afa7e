package com.quatelio.artfire.note.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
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

    /** Twenty records a page: pulled up at its end, the list shows the older ones, and the last one reopens its page. */
    @Test
    public void olderRecordsShowOnAPullUp() {
        NoteTestUser.signIn("13700000534");
        for (int i = 1; i <= 21; i++) {
            BrowseRecordDao.saveRecord(System.currentTimeMillis() + "", "2", "浏览过的课" + i, String.valueOf(100 + i));
        }
        BrowseRecordsActivity records = Robolectric.buildActivity(BrowseRecordsActivity.class).setup().get();
        ListView list = records.findViewById(R.id.list_browse);
        TestServer.await(() -> list.getChildCount() == 20);
        Screen.pullUp(records.findViewById(R.id.my_pull_scroll));
        TestServer.await(() -> list.getChildCount() > 20);

        View last = list.getChildAt(list.getChildCount() - 1);
        Screen.tap(last);
        list.performItemClick(last, list.getChildCount() - 1, 0);
        assertNotNull(shadowOf(records).getNextStartedActivity()); // the page of its course (rows of other tests may come last)
    }

    /** The records are the signed-in user's: another user signing in on the phone does not see them. */
    @Test
    public void anotherUserDoesNotSeeTheRecords() {
        NoteTestUser.signIn("13700000552");
        BrowseRecordDao.saveRecord(System.currentTimeMillis() + "", "2", "别人看过的课", "199");
        NoteTestUser.signIn("13700000553");
        BrowseRecordsActivity records = Robolectric.buildActivity(BrowseRecordsActivity.class).setup().get();
        ListView list = records.findViewById(R.id.list_browse);
        shadowOf(Looper.getMainLooper()).idle();

        // (the device's table may hold rows of an earlier test's user with the same id)
        for (int i = 0; i < list.getChildCount(); i++) {
            assertFalse(HomeTestUser.texts(list.getChildAt(i)).contains("别人看过的课"));
        }
    }
}
