/*
 * Completes real-name verification for a signed-in user: it requests an SMS code, enters a name,
 * an id number and the code recorded by the test server, and submits. It then checks that the
 * user's realname was stored and that the code was used up.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerifyActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theSmsCodeSentToThePhoneVerifiesTheRealName() {
        String phone = "13900000908";
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser(phone));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();

        VerifyActivity screen = Robolectric.buildActivity(VerifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VerifyActivity.class).putExtra("phone", phone)).setup().get();
        // Tapping the get-code button makes the test server record a code for the phone passed in
        // the phone extra.
        screen.findViewById(R.id.tv_verify_get_code).performClick();
        TestServer.await(() -> TestServer.store().smsCodes.containsKey(phone));
        ((EditText) screen.findViewById(R.id.ed_verify_name)).setText("林小画");
        ((EditText) screen.findViewById(R.id.ed_verify_number)).setText("330100199001010011");
        ((EditText) screen.findViewById(R.id.ed_verify_code)).setText(TestServer.store().smsCodes.get(phone));
        screen.findViewById(R.id.tv_verify).performClick();
        // The screen finishes after the verification reply, so the user record has been updated by
        // the next line.
        TestServer.await(screen::isFinishing);
        // The check reads realname from the same user object that signIn returned.
        assertEquals("林小画", me.get("realname").getAsString());
        // The server removes the code once it has been used, so it cannot verify twice.
        assertTrue(TestServer.store().smsCodes.get(phone) == null);
    }
}
