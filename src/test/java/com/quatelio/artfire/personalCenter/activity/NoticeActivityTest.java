/*
 * Checks that the notice screen opened from the home icon lists replies first and switches to
 * system notices when the system tab text is tapped. Both lists fill from notices the test server
 * holds for the default home test user; this test seeds none itself.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theHomeNoticeIconShowsTheRepliesThenTheSystemNotices() {
        HomeTestUser.signIn();
        NoticeActivity screen = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        ListView replies = screen.findViewById(R.id.list_feply);
        TestServer.await(() -> replies.getAdapter() != null && replies.getAdapter().getCount() > 0);
        assertTrue(HomeTestUser.texts(replies).contains("构图很好，暗部再压一压"));

        // The system list fills only after the tab tap, so its adapter is waited on separately
        // from the replies.
        screen.findViewById(R.id.tv_notice_system_notice).performClick();
        ListView system = screen.findViewById(R.id.list_system_notice);
        TestServer.await(() -> system.getAdapter() != null && system.getAdapter().getCount() > 0);
        assertTrue(HomeTestUser.texts(system).contains("课程提醒"));
    }
}
