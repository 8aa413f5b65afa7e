package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ApplyQuateLioActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** "Become a tutor" from the talent pool: the form starts from the user's profile, and saving keeps it without applying. */
    @Test
    public void theTutorFormStartsFromTheProfileAndIsSaved() {
        HomeTestUser.signIn();
        ApplyQuateLioActivity apply = Robolectric.buildActivity(ApplyQuateLioActivity.class,
                new Intent().putExtra("type", "2")).setup().get();
        assertEquals("成为导师", ((TextView) apply.findViewById(R.id.tv_title_text)).getText().toString());
        TestServer.await(() -> apply.findViewById(R.id.tv_name) != null
                && ((TextView) apply.findViewById(R.id.tv_name)).getText().toString().equals("林老师"));

        apply.getrlTitleRight().performClick();
        TestServer.await(apply::isFinishing);

        JsonObject info = TestServer.store().where("tatuinfo", "umiid", "1").get(0).getAsJsonObject("info");
        assertEquals("林老师", info.getAsJsonObject("baseinfo").get("name").getAsString());
        assertEquals("2", info.get("maketype").getAsString());
        assertTrue(TestServer.store().where("tatuapply", "umiid", "1").isEmpty()); // isapply 0: no application
    }

    /** Turned, the tutor form is built again from the user's profile. */
    @Test
    public void turnedTheTutorFormStillShowsTheProfile() {
        HomeTestUser.signIn();
        ActivityController<ApplyQuateLioActivity> apply = Robolectric.buildActivity(ApplyQuateLioActivity.class,
                new Intent().putExtra("type", "2")).setup();
        TestServer.await(() -> HomeTestUser.texts(apply.get().getWindow().getDecorView()).contains("林老师"));
        apply.recreate();
        TestServer.await(() -> HomeTestUser.texts(apply.get().getWindow().getDecorView()).contains("林老师"));
    }
}
