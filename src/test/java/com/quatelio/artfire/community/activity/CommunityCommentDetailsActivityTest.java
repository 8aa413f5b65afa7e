/*
 * Robolectric test that signs in, opens the comment details screen in recommend mode for post "2"
 * against the local test server, and waits for its list to load. It then checks the post's text
 * comes before the text of another post, if that other post is shown at all.
 */
package com.quatelio.artfire.community.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommunityCommentDetailsActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void aPushedPostComesFirst() {
        HomeTestUser.signIn();
        CommunityCommentDetailsActivity screen = Robolectric.buildActivity(CommunityCommentDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityCommentDetailsActivity.class)
                        .putExtra("isRecommend", true).putExtra("tudId", "2")).setup().get();
        // Replies from the test server arrive asynchronously, so the test polls the list's text
        // until the post has been bound.
        TestServer.await(() -> HomeTestUser.texts(screen.findViewById(R.id.recycle)).contains("三小时长期作业。"));
        String shown = HomeTestUser.texts(screen.findViewById(R.id.recycle));
        int other = shown.indexOf("写生练习");
        // Passes when the other post is absent (index -1) or sits after this post; the message
        // shows the whole text on failure.
        assertTrue(shown, other < 0 || shown.indexOf("三小时长期作业。") < other);
    }
}
