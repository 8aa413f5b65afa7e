/*
 * Tests the new-user task list against a local test server. The first test changes testDone on the
 * signed-in user's record between two launches and checks which done and not-done markers each
 * launch shows. The second signs up a fresh user and sets AppConfig's session fields by hand. It
 * then opens the home screen, taps the new-user entry and checks the countdown text in the task
 * list that the tap starts.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class NewPe0pleTaskActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The home feed's new-user entry opens the task list: each task shows whether the server counts it done. */
    @Test
    public void showsWhichNewUserTasksTheServerCountsDone() {
        JsonObject user = HomeTestUser.signIn();
        // Without testDone the test task should show as not done, so tv_is_test is expected to be
        // visible.
        user.remove("testDone");
        NewPe0pleTaskActivity tasks = Robolectric.buildActivity(NewPe0pleTaskActivity.class).setup().get();
        // tv_is_register hiding signals that the reply has been applied; only then is tv_is_test
        // read.
        TestServer.await(() -> tasks.findViewById(R.id.tv_is_register).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.tv_is_test).getVisibility());

        // A second activity is built after the change, so the new value is read on a fresh launch
        // instead of by the screen already shown.
        user.addProperty("testDone", 1);
        NewPe0pleTaskActivity again = Robolectric.buildActivity(NewPe0pleTaskActivity.class).setup().get();
        TestServer.await(() -> again.findViewById(R.id.tv_is_test).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.img_is_test).getVisibility());
    }

    /** A user who has just signed up opens 新人任务 from the home tab: its countdown runs from the seven days left, 06天23:mm:ss. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void aNewUsersCountdownShowsTheSevenDaysLeft() {
        JsonObject user = TestServer.store().signIn(TestServer.store().newUser("13700000731"));
        // These three AppConfig fields hold the session; they are filled directly from the new
        // user's record instead of through a login screen.
        AppConfig.userUmiid = user.get("umiid").getAsString();
        AppConfig.userUtoken = user.get("utoken").getAsString();
        AppConfig.userO1 = user.toString();
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        View entry = home.findViewById(R.id.new_perple_task_parent);
        // The entry must be shown and laid out with a height before Screen.tap can hit it.
        TestServer.await(() -> entry.isShown() && entry.getHeight() > 0);
        // Draining the intents the home screen started on its own leaves only the one the tap
        // starts, so the read after the tap gets the task list.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the home tab opened on its own
        }

        Screen.tap(entry);
        Intent started = shadowOf(home).getNextStartedActivity();
        NewPe0pleTaskActivity tasks = Robolectric.buildActivity(NewPe0pleTaskActivity.class, started).setup().get();
        TestServer.await(() -> tasks.findViewById(R.id.ll_time).isShown());
        String shown = HomeTestUser.texts(tasks.findViewById(R.id.ll_time)).replace("|", "");
        // Either 06天23:mm:ss once a second has passed, or 07天00:00:00 if the first tick still
        // shows the full seven days; the | separators are removed first.
        assertTrue(shown, shown.matches("06天23:\\d\\d:\\d\\d|07天00:00:00"));
    }
}
