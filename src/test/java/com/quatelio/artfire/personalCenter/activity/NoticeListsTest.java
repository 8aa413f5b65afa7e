/*
 * Checks the standalone reply-notice and system-notice screens: that a seeded notice appears,
 * where tapping it leads, and that each list pages from 20 to 21 rows. The open helper gives each
 * test a new signed-in user with one unread notice and waits until the named list fills. The
 * paging test seeds 21 read notices per kind for a user of its own, so each list holds only that
 * kind.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.community.activity.CommunityCommentDetailsAndRecommendActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reply and system notices that the notice hub (NoticeActivity3) opens, and where a notice leads. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListsTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Signs in a new user, adds one unread notice built from the given JSON fields, builds the
     * screen, and returns it once the list with listId has rows. The phone suffix is 20 plus
     * listId % 50; for example, a remainder of 13 gives 33 appended to 139000007.
     */
    private static Activity open(Class<? extends Activity> screen, int listId, String notice) {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("139000007" + (20 + listId % 50)));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        // The notice text is spliced in after the umiid, isread and time fields, so it must be
        // comma-separated JSON members, not a full object.
        TestServer.store().add("notices", "notifyid", JsonParser.parseString("{\"umiid\": " + AppConfig.userUmiid
                + ", \"isread\": 0, \"time\": 1765931000000, " + notice + "}").getAsJsonObject());
        Activity shown = Robolectric.buildActivity(screen).setup().get();
        ListView list = shown.findViewById(listId);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return shown;
    }

    @Test
    public void aReplyOpensThePostItAnswers() {
        // A reply notice whose content courseid "4" must come back as tudId.
        Activity screen = open(NoticeReplyActivity.class, R.id.list_feply, "\"notifytype\": 12, \"content\": {\"contentType\": 1, \"courseid\": \"4\","
                + " \"reply\": {\"umiid\": 101, \"name\": \"周墨\", \"replycontent\": \"暗部再压一压\", \"replytype\": 1}, \"discuss\": {\"discussid\": 0}}");
        ListView list = screen.findViewById(R.id.list_feply);
        assertTrue(HomeTestUser.texts(list).contains("暗部再压一压"));

        // A null view at position 0: the listener must act on the position alone.
        list.performItemClick(null, 0, 0);
        Intent post = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommunityCommentDetailsAndRecommendActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("4", post.getStringExtra("tudId"));
    }

    @Test
    public void aSystemNoticeOpensItsCourse() {
        // This is a system notice, notifytype 0, for course 2.
        Activity screen = open(NoticeSystemActivity.class, R.id.list_system_notice, "\"notifytype\": 0, \"content\": {\"courseid\": \"2\", \"title\": \"课程上新\", \"message\": \"新课已上线\"}");
        ListView list = screen.findViewById(R.id.list_system_notice);
        // The row must show the label 课程提醒 even though the notice's own title is 课程上新.
        assertTrue(HomeTestUser.texts(list).contains("课程提醒"));
        list.performItemClick(null, 0, 0);
        Intent course = shadowOf(screen).getNextStartedActivity();
        assertEquals(BoutiqueDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("2", course.getStringExtra("crid"));
    }

    /** 21 replies or system notices: the list shows 20, and pulled up at its end the 21st, which a person can tap. */
    @Test
    public void repliesAndSystemNoticesArePulledUpForTheirNextPage() {
        // Each row gives an activity class, its pull layout id, its list id and the notifytype to
        // seed.
        for (Object[] kind : new Object[][] {{NoticeReplyActivity.class, R.id.pull_to_sl_feply, R.id.list_feply, 12},
                {NoticeSystemActivity.class, R.id.pull_to_sl_syetem_notice, R.id.list_system_notice, 0}}) {
            // The phone number comes from the notifytype: 780 plus 12 gives 792 for replies, and
            // 780 plus 0 gives 780 for system notices, so each kind has its own user.
            JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000" + (780 + (int) kind[3])));
            AppConfig.userUmiid = me.get("umiid").getAsString();
            AppConfig.userUtoken = me.get("utoken").getAsString();
            for (int i = 0; i < 21; i++) {
                TestServer.store().add("notices", "notifyid", JsonParser.parseString("{\"umiid\": " + AppConfig.userUmiid + ", \"isread\": 1,"
                        + " \"time\": 1765931000000, \"notifytype\": " + kind[3] + ", \"content\": {\"contentType\": 1, \"courseid\": \"2\","
                        + " \"title\": \"课程上新\", \"message\": \"新课\", \"reply\": {\"umiid\": 101, \"name\": \"周墨\", \"replycontent\": \"好\","
                        + " \"replytype\": 1}, \"discuss\": {\"discussid\": 0}}}").getAsJsonObject());
            }
            // The class is cast from the Object array, which needs an unchecked cast.
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) kind[0]).setup().get();
            ListView list = screen.findViewById((int) kind[2]);
            // Of the 21 notices, the first page shows 20.
            TestServer.await(() -> list.getAdapter().getCount() == 20);
            Screen.pullUp(screen.findViewById((int) kind[1]));
            TestServer.await(() -> list.getAdapter().getCount() == 21);
            // Child index 20 is the 21st row, which arrived with the pull-up; tapping it must not
            // fail.
            Screen.tap(list.getChildAt(20));
        }
    }
}
