package com.quatelio.artfire.goToClass.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A course's discussion area lists the course's posts, not other courses'. */
@RunWith(RobolectricTestRunner.class)
public class DiscussActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void listsTheCoursesDiscussions() {
        JsonObject user = DiscussTestData.signIn("13700000515");
        DiscussTestData.discussion(user, "2", "湖面倒影用什么笔", false);
        DiscussTestData.discussion(user, "3", "别的课的问题", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussActivity.class).putExtra("crid", "2");
        View screen = Robolectric.buildActivity(DiscussActivity.class, intent).setup().get().getWindow().getDecorView();

        TestServer.await(() -> HomeTestUser.texts(screen).contains("湖面倒影用什么笔"));
        assertTrue(!HomeTestUser.texts(screen).contains("别的课的问题"));
    }
}
