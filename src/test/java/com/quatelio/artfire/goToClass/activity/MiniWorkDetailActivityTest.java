/*
 * Tests the homework detail screen against the test server. Each test signs in a fresh student,
 * posts a course-1 homework through DiscussTestData, and opens MiniWorkDetailActivity with that
 * post's dcid in the "dcId" extra. The first test taps the pass command as the seeded user and
 * waits for the server to write ispass into the stored post. The second opens a post whose image
 * has an empty size. The third taps the face key and checks that the tool panel shows.
 */
package com.quatelio.artfire.goToClass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.server.Store;

/** A homework post opened by the course's teacher: the teacher passes it; the face key opens the faces. */
@RunWith(RobolectricTestRunner.class)
public class MiniWorkDetailActivityTest {

    /**
     * Runs once for the class. The store is shared across tests, so each test signs in with its
     * own phone number to get a new user.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theTeacherPassesTheHomework() {
        JsonObject student = DiscussTestData.signIn("13700000516");
        JsonObject work = DiscussTestData.discussion(student, "1", "立方体结构作业", true, "800,600");
        // The post was made as the student, but the sign-in is now switched, so the screen and its
        // pass request run as the seeded user 1.
        HomeTestUser.signIn(); // 林老师, the teacher of course 1
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiniWorkDetailActivity.class)
                .putExtra("dcId", Store.text(work, "dcid"));
        MiniWorkDetailActivity detail = Robolectric.buildActivity(MiniWorkDetailActivity.class, intent).setup().get();
        View screen = detail.getWindow().getDecorView();
        // The post's text appearing shows that the detail request was answered, so the list's head
        // row exists before it is looked up.
        TestServer.await(() -> HomeTestUser.texts(screen).contains("立方体结构作业"));

        View head = ((ListView) detail.findViewById(R.id.lv_dd)).getChildAt(0);
        Screen.tap(head.findViewById(R.id.tv_command_pass));
        // work is the store's own object, so the server's handling of the pass request writes
        // ispass into it. Waiting on it proves the request arrived.
        TestServer.await(() -> Store.text(work.getAsJsonObject("o1"), "ispass").equals("1"));
        assertEquals(View.VISIBLE, head.findViewById(R.id.iv_show_pass).getVisibility());
    }

    /** An image whose size was not recorded ("") leaves the banner's height alone; the work still shows. */
    @Test
    public void aWorkWhoseImageHasNoSizeOpens() {
        JsonObject student = DiscussTestData.signIn("13700000522");
        // The empty string becomes the image's dcfurl1wh, which the screen has to load without a
        // width and height.
        JsonObject work = DiscussTestData.discussion(student, "1", "明暗交界线作业", true, "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiniWorkDetailActivity.class)
                .putExtra("dcId", Store.text(work, "dcid"));
        MiniWorkDetailActivity detail = Robolectric.buildActivity(MiniWorkDetailActivity.class, intent).setup().get();
        TestServer.await(() -> HomeTestUser.texts(detail.getWindow().getDecorView()).contains("明暗交界线作业"));
    }

    @Test
    public void theFaceKeyOpensTheFaces() {
        JsonObject student = DiscussTestData.signIn("13700000521");
        JsonObject work = DiscussTestData.discussion(student, "1", "透视练习作业", true, "800,600");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiniWorkDetailActivity.class)
                .putExtra("dcId", Store.text(work, "dcid"));
        MiniWorkDetailActivity detail = Robolectric.buildActivity(MiniWorkDetailActivity.class, intent).setup().get();
        Screen.tap(detail.findViewById(R.id.img_emoji));
        // Advancing the main looper's clock by 300 ms runs the main-thread work that was posted
        // with a delay; without it the panel check would run too early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the keyboard hides first
        assertTrue(detail.findViewById(R.id.add_tool).isShown());
    }
}
