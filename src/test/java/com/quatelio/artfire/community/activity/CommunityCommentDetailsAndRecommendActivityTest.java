package com.quatelio.artfire.community.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommunityCommentDetailsAndRecommendActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsThePostAndTheRecommendedPosts() {
        HomeTestUser.signIn();
        CommunityCommentDetailsAndRecommendActivity screen = Robolectric.buildActivity(CommunityCommentDetailsAndRecommendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityCommentDetailsAndRecommendActivity.class)
                        .putExtra("tudId", "1").putExtra("videoType", "1")).setup().get();
        TestServer.await(() -> HomeTestUser.texts(screen.getWindow().getDecorView()).contains("写生练习，色彩还需要再统一。")
                && HomeTestUser.texts(screen.getWindow().getDecorView()).contains("石膏像写生"));
        String shown = HomeTestUser.texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("周墨"));
    }
}
