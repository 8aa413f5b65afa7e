package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        user.remove("testDone");
        NewPe0pleTaskActivity tasks = Robolectric.buildActivity(NewPe0pleTaskActivity.class).setup().get();
        TestServer.await(() -> tasks.findViewById(R.id.tv_is_register).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.tv_is_test).getVisibility());

        user.addProperty("testDone", 1);
        NewPe0pleTaskActivity again = Robolectric.buildActivity(NewPe0pleTaskActivity.class).setup().get();
        TestServer.await(() -> again.findViewById(R.id.tv_is_test).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.img_is_test).getVisibility());
    }
}
