/*
 * Opens the classroom info screen for crid 1 as a signed-in user, waits for the member heading
 * 学员列表(1), then checks that the page also shows the classroom's name and its notice.
 */
package com.quatelio.artfire.goToClass.activity;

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

/** The class's more-info page: name, notice and its members. */
@RunWith(RobolectricTestRunner.class)
public class ClassMoreInfoActivityTest {

    /**
     * Runs once, before any test of this class, so the screen has a server to answer it.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsTheClassroomAndItsMembers() {
        HomeTestUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassMoreInfoActivity.class)
                .putExtra("crid", "1").putExtra("coursetype", "1");
        ClassMoreInfoActivity activity = Robolectric.buildActivity(ClassMoreInfoActivity.class, intent).setup().get();
        // The member heading is the sign that the server's reply has been drawn, and the name and
        // notice are read only after it, from a fresh read of the screen's texts.
        TestServer.await(() -> HomeTestUser.texts(activity.getWindow().getDecorView()).contains("学员列表(1)"));
        String texts = HomeTestUser.texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("素描入门：几何体结构") && texts.contains("先听完语音讲解，再到讨论区交作业。"));
    }
}
