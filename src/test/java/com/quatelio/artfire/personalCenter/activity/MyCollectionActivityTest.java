/*
 * Checks that the collection screen, opened with collection true, lists a post the user has
 * collected. A fresh signed-in user gets one stored collect row for hdId 2. The test waits until
 * the window's texts include a line from that post. It then requires 石膏像写生 to show and 雨后的西湖 not
 * to, so the screen is not simply listing every post.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theCommunityTabListsTheCollectedPosts() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000905"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        JsonObject collect = new JsonObject();
        collect.addProperty("umiid", AppConfig.userUmiid);
        collect.addProperty("hdId", "2");
        TestServer.store().add("collects", "id", collect);

        MyCollectionActivity screen = Robolectric.buildActivity(MyCollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class).putExtra("collection", true)).setup().get();
        // The gathered texts are searched and also passed as the failure message, so a failure
        // prints what the screen showed.
        TestServer.await(() -> HomeTestUser.texts(screen.getWindow().getDecorView()).contains("三小时长期作业。"));
        String shown = HomeTestUser.texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("石膏像写生"));
        assertTrue(shown, !shown.contains("雨后的西湖"));
    }
}
