/*
 * Drives the talent and teacher applications in ApplyQuateLioActivity against TestServer, which
 * starts once for the class, and JoinArtActivity around them. Each test first seeds a saved form
 * for the signed-in user with saved(), which can leave out one field. It then opens the activity
 * with a "type" extra of "1" or "2" through open(), which stops on the second step. The test steps
 * on by tapping and waits on the activity finishing. Finally it reads back the "tatuapply" rows
 * through application() and, in one test, the saved form itself.
 */
package com.quatelio.artfire.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.activity.ApplyQuateLioActivity;
import com.quatelio.artfire.home.activity.JoinArtActivity;
import com.quatelio.artfire.home.activity.WriteExperienceActivity;
import com.quatelio.artfire.note.activity.NoteTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The talent and teacher applications: JoinQuateLioFirsrFragment, JoinQuateLioSecondFragment (ID check), JoinQuateLioThirdFragment in turn. */
@RunWith(RobolectricTestRunner.class)
public class JoinQuateLioFragmentsTest {

    /**
     * Runs once before every test here, so all of them share one server and its store.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The user's saved form (as maketuta keeps it) with every field the second step asks for, less what is left out. */
    private static JsonObject saved(JsonObject user, String without) {
        // Every field the second step reads; the key named by `without` is removed, and passing
        // "none" removes nothing because no key has that name.
        JsonObject ext = new JsonParser().parse("{\"truename\": \"林晓\", \"idcard\": \"330102199005010028\", \"email\": \"lin@example.com\","
                + " \"wxnum\": \"linxiao\", \"graduation_shcool\": \"中国美术学院\", \"graduation_major\": \"油画\", \"specialty\": \"风景写生\","
                + " \"courseintention\": \"油画风景\", \"experience\": [{\"starttime\": \"2015\", \"event\": \"任教\"}]}").getAsJsonObject();
        ext.remove(without);
        // These go onto the signed-in user's own JsonObject, not the saved form; the form only
        // links to the user through the copied umiid.
        user.addProperty("umbirth", "1990-05-01"); // the first step's profile fields
        user.addProperty("umcity", "杭州");
        user.addProperty("umcareer", "美术教师");
        JsonObject info = new JsonObject();
        info.add("extinfo", ext);
        JsonObject saved = new JsonObject();
        saved.add("umiid", user.get("umiid"));
        saved.add("info", info);
        // The same object that goes into "tatuinfo" is returned, and the first test reads isapply
        // and baseinfo off it after submitting, so that test expects the server to update this
        // stored row in place.
        TestServer.store().all("tatuinfo").add(saved);
        return saved;
    }

    /**
     * Opens the application of the given type and leaves it on the second step: it waits for the
     * user's name as a sign the first step's profile reply is shown, taps next, then waits until
     * the second step's next button exists.
     */
    private static ApplyQuateLioActivity open(String type, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyQuateLioActivity.class).putExtra("type", type);
        ApplyQuateLioActivity apply = Robolectric.buildActivity(ApplyQuateLioActivity.class, intent).setup().get();
        TestServer.await(() -> HomeTestUser.texts(apply.getWindow().getDecorView()).contains(name));
        Screen.tap(apply.findViewById(R.id.tv_apply_fragment_first_next));
        TestServer.await(() -> apply.findViewById(R.id.tv_apply_fragment_second_next) != null);
        return apply;
    }

    /** The user's application of the type, or null. */
    private static JsonObject application(JsonObject user, String type) {
        // Rows are matched on umiid as a string, then on applytype; the first row of that type is
        // returned and null if none matches.
        for (JsonObject apply : TestServer.store().where("tatuapply", "umiid", user.get("umiid").getAsString())) {
            if (apply.get("applytype").getAsString().equals(type)) {
                return apply;
            }
        }
        return null;
    }

    /**
     * Teacher type "2" with a complete form: the second step's next leads to a third step, whose
     * box is checked before submitting.
     */
    @Test
    public void aSavedApplicationGoesThroughTheThreeStepsAndIsSubmittedAsATeachers() {
        JsonObject user = HomeTestUser.signIn();
        JsonObject saved = saved(user, "none");
        ApplyQuateLioActivity apply = open("2", "林老师");
        Screen.tap(apply.findViewById(R.id.tv_apply_fragment_second_next));
        TestServer.await(() -> apply.findViewById(R.id.tv_fragment_third_submit) != null);
        ((CheckBox) apply.findViewById(R.id.cb)).setChecked(true);
        Screen.tap(apply.findViewById(R.id.tv_fragment_third_submit));
        TestServer.await(apply::isFinishing);

        JsonObject info = saved.getAsJsonObject("info");
        assertEquals("1", info.get("isapply").getAsString());
        assertEquals("油画风景", info.getAsJsonObject("extinfo").get("courseintention").getAsString());
        // saved() writes no baseinfo, so this city must come from the umcity put on the user.
        assertEquals("杭州", info.getAsJsonObject("baseinfo").get("city").getAsString());
        assertEquals(1, application(user, "2").get("status").getAsInt());
        // Only the teacher row should be made; no talent row appears for this user.
        assertNull(application(user, "1"));
    }

    /**
     * With idcard left out, the value comes back through the second fragment's onActivityResult; a
     * type "1" application then submits straight from the second step, with no third.
     */
    @Test
    public void theIdCardIsCheckedThenTheTalentApplicationIsSubmitted() {
        JsonObject user = NoteTestUser.signIn("13900000931");
        saved(user, "idcard");
        ApplyQuateLioActivity apply = open("1", "用户0931");
        // get() throws if no JoinQuateLioSecondFragment is attached, failing the test there.
        Fragment second = apply.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof JoinQuateLioSecondFragment).findFirst().get();
        // 530 is passed as both request and result code, with the value under NEW_DATA.
        second.onActivityResult(530, 530, new Intent().putExtra("NEW_DATA", "330102199005010028")); // WriteInfoActivity's answer
        TextView id = apply.findViewById(R.id.tv_real_id_content);
        // Wait until the page shows the value before going on, so the submit carries it.
        TestServer.await(() -> id.getText().toString().equals("330102199005010028"));

        Screen.tap(apply.findViewById(R.id.tv_apply_fragment_second_next));
        TestServer.await(apply::isFinishing);
        assertEquals(1, application(user, "1").get("status").getAsInt());
    }

    /** Back on JoinArtActivity (as "my" page opens it) after the talent application, the applicant is still signed in and sees it under review. */
    @Test
    public void theTalentApplicantSeesTheApplicationUnderReview() {
        // JoinArtActivity is opened and shown before the application, so its later status must
        // come from a refresh, not its first load.
        JsonObject user = NoteTestUser.signIn("13900000933");
        saved(user, "none");
        ActivityController<JoinArtActivity> join = Robolectric.buildActivity(JoinArtActivity.class).setup();
        TestServer.await(() -> join.get().findViewById(R.id.ll_rc).isShown());
        ApplyQuateLioActivity apply = open("1", "用户0933"); // what its 申请 starts
        // performClick calls the click listener directly, without a touch event.
        apply.findViewById(R.id.tv_apply_fragment_second_next).performClick();
        TestServer.await(apply::isFinishing);

        // Pausing and resuming runs the join page's resume again, which must reload the status to
        // show 审核中.
        join.pause().resume();
        TextView talent = join.get().findViewById(R.id.tv_join_rencai);
        TestServer.await(() -> talent.getText().toString().equals("审核中"));
    }

    @Test
    public void aNewApplicantsExperienceStartsEmptyAndGetsAnEntry() {
        JsonObject user = NoteTestUser.signIn("13900000932");
        // With experience left out, the editor starts with no entries.
        saved(user, "experience");
        ApplyQuateLioActivity apply = open("1", "用户0932");
        Screen.tap(apply.findViewById(R.id.rl_edit_experience));
        // The tap only asks for the editor; its intent is taken from the shadow's queue and built
        // here so any extras come along.
        Intent editor = shadowOf(apply).getNextStartedActivity();
        WriteExperienceActivity experience = Robolectric.buildActivity(WriteExperienceActivity.class, editor).setup().get();
        ListView rows = experience.findViewById(R.id.lv_write_experience_list);
        assertEquals(1, rows.getCount()); // the add row alone
        // Index 0 is the add row; one tap on it adds an entry, so the count goes from 1 to 2.
        Screen.tap(rows.getChildAt(0));
        assertEquals(2, rows.getCount());
    }

    /** The join page ("my" page's 入驻) offers the teacher's application to a user who has none. */
    @Test
    public void theJoinPageOpensTheTeachersApplication() {
        // The same user as the under-review test; only the teacher button and its "2" extra are
        // checked here.
        NoteTestUser.signIn("13900000933");
        JoinArtActivity join = Robolectric.buildActivity(JoinArtActivity.class).setup().get();
        // ll_ds becoming visible marks the join page's reply as shown, so the teacher button can
        // be tapped.
        TestServer.await(() -> join.findViewById(R.id.ll_ds).getVisibility() == View.VISIBLE);
        Screen.tap(join.findViewById(R.id.tv_join_teacher));

        Intent next = shadowOf(join).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("type"));
        ApplyQuateLioActivity apply = Robolectric.buildActivity(ApplyQuateLioActivity.class, next).setup().get();
        TestServer.await(() -> HomeTestUser.texts(apply.getWindow().getDecorView()).contains("用户0933"));
    }
}
