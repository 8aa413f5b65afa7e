/*
 * Exercises the tutor application form, opened with type "2", against the shared test server. Each
 * test signs in the test user before building the activity. The tests check that the form fills
 * from the server profile, that saving writes a tatuinfo record for user "1" without any tatuapply
 * record, and that the profile shows again after the activity is recreated. The last test steps
 * through the pages of a seeded record and checks that its course intention is handed to the
 * editor.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ApplyQuateLioActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** "Become a tutor" from the talent pool: the form starts from the user's profile, and saving keeps it without applying. */
    @Test
    public void theTutorFormStartsFromTheProfileAndIsSaved() {
        // Sign-in comes before setup, so the activity is created with a user already signed in.
        HomeTestUser.signIn();
        ApplyQuateLioActivity apply = Robolectric.buildActivity(ApplyQuateLioActivity.class,
                new Intent().putExtra("type", "2")).setup().get();
        assertEquals("成为导师", ((TextView) apply.findViewById(R.id.tv_title_text)).getText().toString());
        // The null check keeps the polled condition from throwing while tv_name is not yet in the
        // layout.
        TestServer.await(() -> apply.findViewById(R.id.tv_name) != null
                && ((TextView) apply.findViewById(R.id.tv_name)).getText().toString().equals("林老师"));

        apply.getrlTitleRight().performClick();
        // Saving is asynchronous; the activity finishing is taken as the sign that the save is
        // done, and only then is the store read.
        TestServer.await(apply::isFinishing);

        // umiid "1" is the signed-in test user's id, and the tatuapply check below looks it up by
        // the same id.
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
        // The same condition is awaited before and after recreate(). apply.get() then returns the
        // new instance, so the second wait shows that the rebuilt activity loaded the profile
        // again rather than keeping the first one's views.
        TestServer.await(() -> HomeTestUser.texts(apply.get().getWindow().getDecorView()).contains("林老师"));
        apply.recreate();
        TestServer.await(() -> HomeTestUser.texts(apply.get().getWindow().getDecorView()).contains("林老师"));
    }

    /** The tutor form saved with a course intention, on its last step: the intention's editor starts from it. */
    @Test
    public void theIntentionEditorStartsFromTheSavedIntention() {
        HomeTestUser.signIn();
        // Every tatuinfo record of user "1" is removed from the live store list first, so only the
        // record added below can be loaded.
        TestServer.store().all("tatuinfo").removeAll(TestServer.store().where("tatuinfo", "umiid", "1"));
        // The seeded info has only extinfo, with no baseinfo or maketype, and its courseintention
        // is the value the editor must receive.
        TestServer.store().add("tatuinfo", "umiid", JsonParser.parseString("{umiid:'1',info:{extinfo:{truename:'林芳',"
                + "idcard:'330102199005010021',email:'lin@example.com',wxnum:'linfang',graduation_shcool:'中国美术学院',"
                + "graduation_major:'油画',specialty:'静物',experience:[{starttime:'2015',event:'美院毕业'}],"
                + "courseintention:'油画入门'}}}").getAsJsonObject());
        ApplyQuateLioActivity apply = Robolectric.buildActivity(ApplyQuateLioActivity.class,
                new Intent().putExtra("type", "2")).setup().get();
        // The first step's next button must exist before the walk through the pages begins.
        TestServer.await(() -> apply.findViewById(R.id.tv_apply_fragment_first_next) != null);
        // The main looper is idled before each tap, so the page change posted by the previous tap
        // has run and the next button is in the layout.
        ShadowLooper.idleMainLooper();
        Screen.tap(apply.findViewById(R.id.tv_apply_fragment_first_next));
        ShadowLooper.idleMainLooper();
        Screen.tap(apply.findViewById(R.id.tv_apply_fragment_second_next));
        ShadowLooper.idleMainLooper();
        Screen.tap(apply.findViewById(R.id.rl_edit_course_intention));

        // getNextStartedActivity consumes the oldest recorded start, so the editor must be the
        // first activity this screen started.
        Intent editor = shadowOf(apply).getNextStartedActivity();
        assertEquals(WriteInfoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("油画入门", editor.getStringExtra("DATA"));
    }
}
