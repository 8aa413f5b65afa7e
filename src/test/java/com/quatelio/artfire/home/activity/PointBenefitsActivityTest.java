/*
 * Tests the points page against a local test server. The first test claims the waiting task in the
 * third row and follows the new points through the total on screen, the stored center and the
 * history page. The second edits the stored center's study time and milestones, reloads the page
 * and steps through the study button's offers. The third stores a center with a five-entry sign-in
 * ladder for a new user and checks that the page still shows the total.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.note.activity.NoteTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointBenefitsActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void claimingADoneTaskAddsItsPointsToTheUsersTotalAndHistory() {
        HomeTestUser.signIn();
        PointBenefitsActivity points = Robolectric.buildActivity(PointBenefitsActivity.class).setup().get();
        TextView total = points.findViewById(R.id.tv_have_point);
        RecyclerView tasks = points.findViewById(R.id.recycle_view);
        // the third task of the seed, "share a course" (type 3), is done and waiting to be claimed
        TestServer.await(() -> total.getText().length() > 0 && tasks.getChildCount() > 2
                && "待领取".equals(((TextView) tasks.getChildAt(2).findViewById(R.id.tv_finish)).getText().toString()));
        // The center is found by umiid 1; its totalPoint is read before the claim, so the expected
        // value is derived rather than fixed.
        JsonObject center = TestServer.store().byId("pointcenters", "umiid", "1");
        int before = center.get("totalPoint").getAsInt();
        assertEquals(String.valueOf(before), total.getText().toString());
        tasks.getChildAt(2).findViewById(R.id.tv_finish).performClick();
        // A claim adds 10 points: a total of 120 before should read 130 afterwards.
        TestServer.await(() -> total.getText().toString().equals(String.valueOf(before + 10)));

        // The same stored center object is read again, so the claim must have written the new
        // total into it.
        assertEquals(before + 10, center.get("totalPoint").getAsInt());
        // the points history shows the reward as a gain
        Screen.tap(points.findViewById(R.id.ll_point_detail));
        PointDetailActivity history = Robolectric.buildActivity(PointDetailActivity.class, shadowOf(points).getNextStartedActivity()).setup().get();
        RecyclerView records = history.findViewById(R.id.recyce_view);
        TestServer.await(() -> records.getChildCount() > 0);
        // Row 0 is expected to be the newest record, the claim just made, shown as a gain of + 10.
        assertEquals("+ 10", ((TextView) records.getChildAt(0).findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void theStudyButtonOffersTheFirstReachedUnclaimedMilestoneAndThenTheNextOne() {
        HomeTestUser.signIn();
        PointBenefitsActivity points = Robolectric.buildActivity(PointBenefitsActivity.class).setup().get();
        TextView button = points.findViewById(R.id.tv_get_but);
        TestServer.await(() -> button.getText().length() > 0);
        JsonObject center = TestServer.store().byId("pointcenters", "umiid", "1");
        // 1860 seconds is 31 minutes, which the page shows as 31 after the reload.
        center.addProperty("currentDuration", 1860);
        for (JsonElement step : center.getAsJsonArray("process")) {
            // Clearing isReceived on every milestone makes the first reached one claimable again,
            // whatever state the center was left in.
            step.getAsJsonObject().addProperty("isReceived", 0);
        }
        // Reloading makes the page fetch the edited center.
        points.loadData(false);
        // the reload's reply: 31 minutes studied
        TextView studied = points.findViewById(R.id.tv_study_time);
        TestServer.await(() -> studied.getText().toString().equals("31"));
        // At 31 minutes the first milestone is reached and unclaimed, so the button offers its 10
        // points.
        assertEquals("领取10积分", button.getText().toString());

        button.performClick();
        // 31 of 60 minutes studied: the second milestone is not reached yet
        TestServer.await(() -> button.getText().toString().equals("领取20积分"));
        // The gap to the next milestone is 60 - 31 = 29 minutes.
        assertEquals("继续学习29分钟领取20积分", ((TextView) points.findViewById(R.id.tv_get_des)).getText().toString());
    }

    /** The sign-in ladder lists five days' points, not seven: the page still shows the user's points. */
    @Test
    public void aLadderOfFiveDaysStillShowsThePage() {
        JsonObject user = NoteTestUser.signIn("13900000961");
        // A deep copy leaves the seeded center itself unchanged when entries are removed.
        JsonObject center = TestServer.store().one("pointcenter").deepCopy();
        center.addProperty("umiid", user.get("umiid").getAsString());
        // Index 6 is removed before index 5, so the second removal still hits the original sixth
        // entry; seven entries become five.
        center.getAsJsonArray("numbers").remove(6);
        center.getAsJsonArray("numbers").remove(5);
        // The copy is stored under the new user's umiid, so the page reads it for that user.
        TestServer.store().all("pointcenters").add(center);
        PointBenefitsActivity points = Robolectric.buildActivity(PointBenefitsActivity.class).setup().get();
        TextView total = points.findViewById(R.id.tv_have_point);
        TestServer.await(() -> total.getText().length() > 0);
        assertEquals("120", total.getText().toString());
    }
}
