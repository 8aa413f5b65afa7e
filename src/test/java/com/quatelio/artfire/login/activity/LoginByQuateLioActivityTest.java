/*
 * Robolectric tests of account-and-password sign-in on LoginByQuateLioActivity. openFromLogin
 * reaches the screen the way a user does, by tapping login_on_quatelio_code on
 * LoginByPhoneActivity and building the recorded intent. userWithPassword creates a store user
 * with a password, and signIn types both fields and taps the sign-in button. A correct password
 * finishes the screen and sets AppConfig.userUtoken to the stored token; a wrong one hides the
 * loading image and leaves the token empty.
 */
package com.quatelio.artfire.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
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

@RunWith(RobolectricTestRunner.class)
public class LoginByQuateLioActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static LoginByQuateLioActivity openFromLogin() {
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        login.findViewById(R.id.login_on_quatelio_code).performClick();
        // Building from the recorded intent carries whatever extras the login screen put into it.
        return Robolectric.buildActivity(LoginByQuateLioActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    private static JsonObject userWithPassword(String phone, String password) {
        JsonObject user = TestServer.store().newUser(phone);
        // The password is added to the object newUser returned, and that same object is later used
        // for its utoken.
        user.addProperty("password", password);
        return user;
    }

    private static void signIn(LoginByQuateLioActivity screen, String account, String password) {
        ((EditText) screen.findViewById(R.id.et_quatelio_code)).setText(account);
        ((EditText) screen.findViewById(R.id.et_password_on_login)).setText(password);
        screen.findViewById(R.id.tv_login_by_quatelio).performClick();
    }

    @Test
    public void theAccountAndPasswordSignIn() {
        // This class has no per-test setup, so each test clears the static token itself.
        AppConfig.userUtoken = "";
        JsonObject user = userWithPassword("13900000301", "secret1");
        LoginByQuateLioActivity screen = openFromLogin();
        signIn(screen, "13900000301", "secret1");
        TestServer.await(screen::isFinishing);
        assertEquals(user.get("utoken").getAsString(), AppConfig.userUtoken);
    }

    @Test
    public void aWrongPasswordIsRefused() {
        AppConfig.userUtoken = "";
        userWithPassword("13900000302", "secret2");
        LoginByQuateLioActivity screen = openFromLogin();
        signIn(screen, "13900000302", "wrong");
        // The loading image being hidden marks the server's answer; the checks below are only
        // meaningful after it.
        TestServer.await(() -> screen.findViewById(R.id.img_popupwindow).getVisibility() != View.VISIBLE);
        assertFalse(screen.isFinishing());
        assertEquals("", AppConfig.userUtoken);
    }
}
