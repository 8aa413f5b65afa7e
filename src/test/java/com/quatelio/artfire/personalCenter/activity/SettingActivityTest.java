/*
 * Exercises the settings screen against the test server: the masked bound phone, the version on
 * the About screen, the WeChat binding label after a phone-only login, and logging out. Each test
 * sets the static AppConfig session fields it relies on, because those fields carry over between
 * tests in the class.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.home.activity.HomeActivity2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsTheBoundPhoneAndTheVersionInAboutUs() {
        // Only the phone number is set here; the screen reads it from AppConfig when it is built.
        AppConfig.userUmphone = "13900000901";
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The middle four digits are masked: 13900000901 is shown as 139****0901.
        assertEquals("139****0901", ((TextView) settings.findViewById(R.id.tv_number_phone)).getText().toString());
        Screen.tap(settings.findViewById(R.id.ll_setting_about_us));
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // Only the ending is checked, so any label before the version string is allowed.
        assertTrue(((TextView) about.findViewById(R.id.version_on_about_us)).getText().toString().endsWith("V6.5.1"));
    }

    @Test
    public void aPhoneUserSeesWeChatUnbound() {
        // Emptying the WeChat icon and the session means that nothing left by an earlier test can
        // make WeChat look bound.
        AppConfig.userWxIcon = ""; // signed out: no WeChat head image kept
        AppConfig.userUmiid = "";
        AppConfig.userUtoken = "";
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_number)).setText("13900000903");
        login.findViewById(R.id.apply_code_on_login_by_phone).performClick();
        // The test server records each code it sends, keyed by phone number. The test reads the
        // code from there as the user would read the SMS.
        TestServer.await(() -> TestServer.store().smsCodes.containsKey("13900000903"));
        ((EditText) login.findViewById(R.id.code_on_login)).setText(TestServer.store().smsCodes.get("13900000903"));
        login.findViewById(R.id.login_on_login_by_phone).performClick();
        // The login screen finishes once the login reply is handled, so the settings screen built
        // next sees the new session.
        TestServer.await(login::isFinishing);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A login by phone alone leaves WeChat unbound, which the screen shows as 未绑定 ("not
        // bound").
        assertEquals("未绑定", ((TextView) settings.findViewById(R.id.tv_is_bind)).getText().toString());
    }

    @Test
    public void logOutEndsTheSessionAndOpensTheMainScreen() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000902"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        // isLoggedIn is set to true first, so the final assertion shows that logging out cleared
        // it.
        AppConfig.isLoggedIn = true;
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screen.tap(settings.findViewById(R.id.tv_seeting_log_out));

        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity2.class.getName(), home.getComponent().getClassName());
        // The home screen is told that it was opened by a logout through the logout extra.
        assertEquals("logout", home.getStringExtra("logout"));
        // The token may end up either null or empty; both count as cleared.
        assertEquals("", AppConfig.userUtoken == null ? "" : AppConfig.userUtoken);
        assertEquals(false, AppConfig.isLoggedIn);
    }
}
