/*
 * Checks how TalentPoolActivity and JoinArtActivity show the signed-in user's applications. Each
 * test seeds a "tatuapply" record in the TestServer store with a type and a status, builds the
 * screen and waits until its sections have filled. The pool test also follows the progress link
 * into TalentProgressActivity and reads its first step.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class TalentScreensTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Seeds one application for umiid "1" with the given type and status, a fixed time and an
     * empty info object.
     */
    private static void apply(String applytype, int status) {
        JsonObject apply = new JsonObject();
        apply.addProperty("umiid", "1");
        apply.addProperty("applytype", applytype);
        apply.addProperty("status", status);
        apply.addProperty("time", "1700000000000");
        apply.add("info", new JsonObject());
        // The store gives the record its key under "id".
        TestServer.store().add("tatuapply", "id", apply);
    }

    @Test
    public void talentPoolShowsTheArtistsAndTheTeacherApplicationsProgress() {
        HomeTestUser.signIn();
        // Type "2" with status 1 is an application still under review, which the teacher button
        // shows.
        apply("2", 1);
        // as the teachers' home opens it (ArtTeacherActivityNew)
        TalentPoolActivity pool = Robolectric.buildActivity(TalentPoolActivity.class).setup().get();
        TextView teacher = pool.findViewById(R.id.tv_join_teacher);
        // Three parts arrive separately, so the test waits until the section, the artist count and
        // the teacher button text are all in.
        TestServer.await(() -> pool.findViewById(R.id.ll_ds).getVisibility() == View.VISIBLE
                && ((TextView) pool.findViewById(R.id.tv_num)).length() > 0 && teacher.length() > 0);

        // The count on screen must match the number of artist records the store holds.
        assertEquals(String.valueOf(TestServer.store().all("artists").size()),
                ((TextView) pool.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("审核中", teacher.getText().toString());
        // While the application is under review the join button cannot be pressed again.
        assertFalse(teacher.isEnabled());

        Screen.tap(pool.findViewById(R.id.tv_join_teacher_progress));
        Intent next = shadowOf(pool).getNextStartedActivity();
        // The started intent is not launched by Robolectric, so the progress screen is built from
        // it here.
        TalentProgressActivity progress = Robolectric.buildActivity(TalentProgressActivity.class, next).setup().get();
        ListView steps = progress.findViewById(R.id.lv_progress);
        // Row 0 is inflated with no recycled view, so the first step can be read without a layout
        // pass.
        TextView step = steps.getAdapter().getView(0, null, steps).findViewById(R.id.progress_tv);
        assertEquals("审核中", step.getText().toString());
        assertEquals(progress.getString(R.string.text_quatelio_teacher),
                ((TextView) progress.findViewById(R.id.tv_progress_tit)).getText().toString());
    }

    @Test
    public void joinArtShowsEachApplicationsState() {
        HomeTestUser.signIn();
        // Type "1" with status 3 shows the talent section as already joined.
        apply("1", 3);
        // as "my" page opens it (MyFragmentV5)
        JoinArtActivity join = Robolectric.buildActivity(JoinArtActivity.class).setup().get();
        TextView talent = join.findViewById(R.id.tv_join_rencai);
        // each section shows once its state is in
        TestServer.await(() -> "已经入驻".equals(talent.getText().toString())
                && join.findViewById(R.id.ll_ds).getVisibility() == View.VISIBLE);
        assertFalse(talent.isEnabled());
        // The progress link stays visible for a finished application.
        assertEquals(View.VISIBLE, join.findViewById(R.id.tv_join_rencai_progress).getVisibility());
    }
}
