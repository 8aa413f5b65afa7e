/*
 * Checks the two-tab notice screen: the reply tab with its unread-count badge, the system tab that
 * a flag extra of "2" selects, where each kind of notice leads, and paging on both tabs. Each test
 * signs a new store user into AppConfig and adds notices for that user straight into the server's
 * store as JSON. It then builds the activity, waits for the list to fill, and checks texts, the
 * started intent, or the stored notice. The first test keeps the JsonObject the store returned and
 * watches its isread field after the screen reports the notice as read.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.community.activity.CommunityCommentDetailsAndRecommendActivity;
import com.quatelio.artfire.global.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivity2Test {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsTheRepliesWithTheUnreadCountAndReadsOne() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000902"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        // This is an unread reply notice (notifytype 12) whose content courseid "2" is expected to
        // become the post id passed on a tap.
        JsonObject notice = TestServer.store().add("notices", "notifyid", JsonParser.parseString("{\"umiid\": "
                + AppConfig.userUmiid + ", \"notifytype\": 12, \"isread\": 0, \"time\": 1765930000000, \"content\":"
                + " {\"contentType\": 1, \"courseid\": \"2\", \"reply\": {\"umiid\": 101, \"name\": \"周墨\","
                + " \"replycontent\": \"暗部再压一压\", \"replytype\": 1}, \"discuss\": {\"discussid\": 0}}}").getAsJsonObject());

        NoticeActivity2 hub = Robolectric.buildActivity(NoticeActivity2.class).setup().get();
        TextView count = hub.findViewById(R.id.tv_reply_count);
        // The badge is hidden until counts load; with one unread reply it must read "1".
        TestServer.await(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("1", count.getText().toString());
        ListView list = hub.findViewById(R.id.list_feply);
        assertTrue(com.quatelio.artfire.home.HomeTestUser.texts(list).contains("暗部再压一压"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent post = shadowOf(hub).getNextStartedActivity();
        assertEquals(CommunityCommentDetailsAndRecommendActivity.class.getName(), post.getComponent().getClassName());
        // The post screen receives the notice's courseid as tudId.
        assertEquals("2", post.getStringExtra("tudId"));
        // Opening the reply must mark the stored notice read, isread 1, and hide the badge now
        // that nothing is unread.
        TestServer.await(() -> notice.get("isread").getAsInt() == 1 && count.getVisibility() == View.GONE);
    }

    @Test
    public void flagTwoOpensTheSystemNoticesAndALinkNoticeOpensItsCourse() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000907"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        // This is a system notice, notifytype 11 with subtype 1, whose param "3" is expected to
        // open course 3.
        TestServer.store().add("notices", "notifyid", JsonParser.parseString("{\"umiid\": " + AppConfig.userUmiid
                + ", \"notifytype\": 11, \"isread\": 0, \"time\": 1765800000000, \"content\": {\"desc\": \"新年绘画活动开始报名\","
                + " \"subtype\": 1, \"param\": \"3\"}}").getAsJsonObject());

        // The flag extra "2" makes the screen start on the system-notice tab.
        NoticeActivity2 hub = Robolectric.buildActivity(NoticeActivity2.class, new Intent(RuntimeEnvironment.getApplication(),
                NoticeActivity2.class).putExtra("flag", "2")).setup().get();
        ListView list = hub.findViewById(R.id.list_system_notice);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertTrue(com.quatelio.artfire.home.HomeTestUser.texts(list).contains("新年绘画活动开始报名"));

        // A null view is passed, so the screen's item listener has to work from the position
        // alone.
        list.performItemClick(null, 0, 0);
        Intent course = shadowOf(hub).getNextStartedActivity();
        assertEquals(BoutiqueDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("3", course.getStringExtra("crid"));
    }

    /** 21 replies and 21 system notices: each tab shows 20, and pulled up at its end the 21st, which a person can tap. */
    @Test
    public void bothTabsArePulledUpForTheirNextPage() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000908"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        // The 42 notices alternate: even i gives notifytype 12 (a reply) and odd i gives 0 (a
        // system notice), so each tab gets 21. All are already read.
        for (int i = 0; i < 42; i++) {
            TestServer.store().add("notices", "notifyid", JsonParser.parseString("{\"umiid\": " + AppConfig.userUmiid + ", \"isread\": 1,"
                    + " \"time\": 1765800000000, \"notifytype\": " + (i % 2 == 0 ? 12 : 0) + ", \"content\": {\"contentType\": 1, \"courseid\": \"2\","
                    + " \"title\": \"课程上新\", \"message\": \"新课\", \"reply\": {\"umiid\": 101, \"name\": \"周墨\", \"replycontent\": \"好\","
                    + " \"replytype\": 1}, \"discuss\": {\"discussid\": 0}}}").getAsJsonObject());
        }
        // Each pair gives a tab's pull layout id and its list id. The flag extra is "1" for the
        // reply list and "2" for the system list.
        for (int[] tab : new int[][] {{R.id.pull_to_sl_feply, R.id.list_feply}, {R.id.pull_to_sl_syetem_notice, R.id.list_system_notice}}) {
            NoticeActivity2 hub = Robolectric.buildActivity(NoticeActivity2.class, new Intent(RuntimeEnvironment.getApplication(),
                    NoticeActivity2.class).putExtra("flag", tab[1] == R.id.list_feply ? "1" : "2")).setup().get();
            ListView list = hub.findViewById(tab[1]);
            // Of the 21 notices, the first page shows 20.
            TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
            Screen.pullUp(hub.findViewById(tab[0]));
            TestServer.await(() -> list.getAdapter().getCount() == 21);
            // Child index 20 is the 21st row, loaded by the pull-up, and tapping it must not fail.
            Screen.tap(list.getChildAt(20));
        }
    }
}
