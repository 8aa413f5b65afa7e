/*
 * Follows the feedback path from the settings screen's opinion row into the feedback form, fills
 * in the text and contact fields, and submits. It then checks that the server stored the text and
 * that a thank-you toast was shown.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpinionActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void feedbackFromTheSettingsIsSent() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screen.tap(settings.findViewById(R.id.ll_opinion));
        // Robolectric records the started intent but launches nothing, so the test builds the
        // opinion screen from that same intent.
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ((EditText) opinion.findViewById(R.id.input_edittext_on_feedback)).setText("希望多一些水彩课");
        ((EditText) opinion.findViewById(R.id.email_edittext_on_feedback)).setText("13900000801");
        Screen.tap(opinion.findViewById(R.id.submit_on_feedback));
        // The screen finishes only after submitting, so waiting for isFinishing also orders the
        // store read below after the request.
        TestServer.await(opinion::isFinishing);

        // The server stores the feedback text under the field ofopinion. This store is shared by
        // the test class, so get(0) relies on this being the only feedback row.
        assertEquals("希望多一些水彩课", TestServer.store().all("feedback").get(0).get("ofopinion").getAsString());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
