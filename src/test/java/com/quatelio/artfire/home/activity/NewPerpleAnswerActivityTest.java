/*
 * Tests the new-user quiz, started from the energy plan's answer button, against a local test
 * server. The questions are read from the server's store. The test waits until the first one is
 * shown, picks option 0 to move to the second, then picks option 0 again and checks that the
 * result screen is started with that option's moduleId. question reads the current question text,
 * and option builds an option row from the list adapter.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewPerpleAnswerActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The energy plan's "go answer" opens the test: an option leads to the next question, another to the result page. */
    @Test
    public void theTestOfTheServerLeadsFromQuestionToQuestionAndToTheResult() {
        EnergyPlanActivity plan = Robolectric.buildActivity(EnergyPlanActivity.class).setup().get();
        plan.findViewById(R.id.tv_go_answer).performClick();
        Intent started = shadowOf(plan).getNextStartedActivity();
        // Checking the component first makes sure the button starts the quiz before its intent is
        // reused to build the activity.
        assertEquals(NewPerpleAnswerActivity.class.getName(), started.getComponent().getClassName());

        NewPerpleAnswerActivity answer = Robolectric.buildActivity(NewPerpleAnswerActivity.class, started).setup().get();
        JsonArray questions = new JsonArray();
        TestServer.store().all("questions").forEach(questions::add);
        JsonObject first = questions.get(0).getAsJsonObject();
        JsonObject second = questions.get(1).getAsJsonObject();
        // The quiz loads over the network, so the test polls until the question on screen matches
        // the store's first one.
        TestServer.await(() -> first.get("content").getAsString().equals(question(answer)));

        option(answer, 0).performClick();
        assertEquals(second.get("content").getAsString(), question(answer));

        option(answer, 0).performClick();
        Intent result = shadowOf(answer).getNextStartedActivity();
        assertEquals(NewPerpleAnswerResultActivity.class.getName(), result.getComponent().getClassName());
        // The expected moduleId comes from the second question's first option, the one just
        // clicked.
        JsonObject picked = second.getAsJsonArray("options").get(0).getAsJsonObject();
        assertEquals(picked.get("moduleId").getAsString(), result.getStringExtra("moduleId"));
    }

    private static String question(NewPerpleAnswerActivity answer) {
        return ((TextView) answer.findViewById(R.id.tv_answer_name)).getText().toString();
    }

    private static android.view.View option(NewPerpleAnswerActivity answer, int position) {
        ListView list = answer.findViewById(R.id.lv_answer);
        // getView with a null convertView inflates a new row bound to that position; it is not a
        // row attached to the list, but its ll_item_parent is what the tests click.
        android.view.View row = list.getAdapter().getView(position, null, list);
        return row.findViewById(R.id.ll_item_parent);
    }
}
