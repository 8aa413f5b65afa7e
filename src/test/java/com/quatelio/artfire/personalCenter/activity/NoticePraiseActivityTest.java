/*
 * Opens the likes notice screen the way a push does, with where=notifition, for a signed-in user
 * who has one unread notice of notifytype 14 about course 3. The test waits for the list to load
 * from the test server and checks that the liker's name is shown and that the row shows no quoted
 * comment. It then taps the row and checks that the post details screen starts with the notice's
 * course id.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.community.activity.CommunityCommentDetailsAndRecommendActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoticePraiseActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void aPushOpensTheLikesAndALikeOpensThePost() {
        // AppConfig holds the session in static fields, so the user's umiid and utoken must be set
        // before the screen is built; the screen's requests go out as this user.
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000906"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        // The notice is keyed by notifyid, and its nested content carries the course id and the
        // liker's name that the assertions below look for.
        TestServer.store().add("notices", "notifyid", JsonParser.parseString("{\"umiid\": " + AppConfig.userUmiid
                + ", \"notifytype\": 14, \"isread\": 0, \"time\": 1765931000000, \"content\": {\"contentType\": 1,"
                + " \"courseid\": \"3\", \"zanType\": 1, \"umiid\": 102, \"name\": \"沈青\", \"listimg\": \"\"}}").getAsJsonObject());

        NoticePraiseActivity screen = Robolectric.buildActivity(NoticePraiseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoticePraiseActivity.class).putExtra("where", "notifition")).setup().get();
        ListView list = screen.findViewById(R.id.list_feply);
        // The list is filled only when the server reply arrives, so the adapter can be null at
        // first; the check tests for null before counting.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertTrue(HomeTestUser.texts(list).contains("沈青"));
        assertFalse(list.getChildAt(0).findViewById(R.id.rl_voice_parent).isShown()); // a like of a work quotes no comment

        // Row 0 is the only notice. A null view is enough for the click listener here.
        list.performItemClick(null, 0, 0);
        Intent post = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommunityCommentDetailsAndRecommendActivity.class.getName(), post.getComponent().getClassName());
        // "3" is the courseid from the seeded content, passed on under the extra name tudId.
        assertEquals("3", post.getStringExtra("tudId"));
    }
}
