/*
 * Drives the certificate query screen, built by open with a flag extra, against the shared test
 * server. A stored student's name and number must lead to a started result screen, which is then
 * built from that intent and checked for major and level. An empty form must only raise a local
 * prompt, and an unknown certificate must bring the server's message and start nothing.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppraisalQueryActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** AppraisalActivity opens the query with flag 2 (student): a known certificate opens its result. */
    @Test
    public void aStudentFindsTheResultOfTheServer() {
        // The student is the first stored appraisal whose isteacher is "2", matching the flag
        // passed to open.
        JsonObject student = TestServer.store().where("appraisals", "isteacher", "2").get(0);
        AppraisalQueryActivity query = open("2");
        ((EditText) query.findViewById(R.id.edit_name)).setText(student.get("name").getAsString());
        ((EditText) query.findViewById(R.id.edit_number)).setText(student.get("num").getAsString());
        Screen.tap(query.findViewById(R.id.tv_query));

        // peekNextStartedActivity looks without consuming, so the intent stays for
        // getNextStartedActivity on the next line.
        TestServer.await(() -> shadowOf(query).peekNextStartedActivity() != null);
        Intent shown = shadowOf(query).getNextStartedActivity();
        // Robolectric only records activity starts and launches nothing, so the result screen is
        // built here from the captured intent.
        AppraisalResultActivity result = Robolectric.buildActivity(AppraisalResultActivity.class, shown).setup().get();
        assertEquals(student.get("major").getAsString(), ((TextView) result.findViewById(R.id.tv_major)).getText().toString());
        assertEquals(student.get("level").getAsString(), ((TextView) result.findViewById(R.id.tv_level)).getText().toString());
    }

    @Test
    public void anUnknownCertificateShowsTheServersMessageAndAnEmptyFormIsNotSent() {
        AppraisalQueryActivity query = open("1");
        // Nothing has been typed yet, and the toast is asserted with no wait, so the input_name
        // prompt must come from the screen itself before any request is made.
        Screen.tap(query.findViewById(R.id.tv_query));
        assertEquals(query.getString(R.string.input_name), ShadowToast.getTextOfLatestToast());

        ((EditText) query.findViewById(R.id.edit_name)).setText("林老师");
        ((EditText) query.findViewById(R.id.edit_number)).setText("T0000000");
        // This time the fields are filled, so the tap reaches the server, and the message is
        // awaited.
        Screen.tap(query.findViewById(R.id.tv_query));
        TestServer.await(() -> "未查询到成绩".equals(ShadowToast.getTextOfLatestToast()));
        // Neither tap may have started a result screen.
        assertEquals(null, shadowOf(query).getNextStartedActivity());
    }

    /**
     * Builds the screen from an explicit intent to the activity, with flag as its only extra.
     */
    private static AppraisalQueryActivity open(String flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppraisalQueryActivity.class).putExtra("flag", flag);
        return Robolectric.buildActivity(AppraisalQueryActivity.class, intent).setup().get();
    }
}
