/*
 * Tests of WeChat sign-in and binding that hand a SendAuth.Resp straight to
 * WXEntryActivity.onResp. answer() builds the entry screen and delivers a successful response
 * carrying a code, and TestServer's store matches that code against the users' "wxcode". The three
 * flows are a new account that must bind a phone before reaching HomeActivity2, a known account
 * that signs in so the open login screen finishes, and a signed-in user binding WeChat from
 * BindWeChatActivity. AppConfig.userUtoken is cleared or set first, because it decides whether the
 * user counts as signed in.
 */
package com.quatelio.artfire.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.activity.HomeActivity2;
import com.quatelio.artfire.login.activity.BindPhoneActivity;
import com.quatelio.artfire.login.activity.BindWeChatActivity;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WeChat answers arrive at WXEntryActivity; here the answer is handed to it as WeChat would (no WeChat app). */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * errCode 0 is WeChat's success code (ERR_OK); code is what the app sends on to the server.
     */
    private static WXEntryActivity answer(String code) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void aNewWeChatAccountBindsAPhoneThenOpensTheMainScreen() {
        AppConfig.userUtoken = "";
        // The answer arrives only after the login screen's WeChat button is tapped, in the same
        // order as a real sign-in.
        Screen.tap(Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get().findViewById(R.id.weixin_login_on_login_by_phone));
        WXEntryActivity entry = answer("wx-new-account");
        // The server round trip is asynchronous, so the test waits for the entry screen to close
        // before reading the activity it started.
        TestServer.await(entry::isFinishing);
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        // Each test uses its own phone number so that the users in the shared store don't collide.
        String phone = "13900000501";
        ((EditText) bind.findViewById(R.id.edit_phone_on_bind_phone)).setText(phone);
        Screen.tap(bind.findViewById(R.id.apply_vcode_on_bind_phone));
        // The store keeps each code it texts, keyed by phone, and the test reads it back here as
        // the user would from the SMS.
        TestServer.await(() -> TestServer.store().smsCodes.containsKey(phone));
        ((EditText) bind.findViewById(R.id.edit_apply_code_on_bind_phone)).setText(TestServer.store().smsCodes.get(phone));
        Screen.tap(bind.findViewById(R.id.bind_on_bind_phone));
        // the bind's reply signs the user in and opens the main screen
        TestServer.await(() -> TestServer.store().userByPhone(phone) != null && !AppConfig.userUtoken.isEmpty()
                && shadowOf(bind).peekNextStartedActivity() != null);

        JsonObject user = TestServer.store().userByPhone(phone);
        // The new user is stored with the WeChat code that started the flow.
        assertEquals("wx-new-account", user.get("wxcode").getAsString());
        assertEquals(user.get("utoken").getAsString(), AppConfig.userUtoken);
        assertEquals(HomeActivity2.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aKnownWeChatAccountSignsInAndClosesTheLoginScreen() {
        // The user gets the code before the answer arrives, so the server recognizes the account.
        JsonObject user = TestServer.store().newUser("13900000502");
        user.addProperty("wxcode", "wx-known");
        AppConfig.userUtoken = "";
        // The login screen is opened first; a successful WeChat sign-in must close it.
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        answer("wx-known");
        TestServer.await(login::isFinishing);
        assertEquals(user.get("utoken").getAsString(), AppConfig.userUtoken);
    }

    @Test
    public void aSignedInUserBindsWeChat() {
        // The store's signIn gives the user a token, and it is copied into AppConfig so the app
        // treats the user as signed in.
        JsonObject user = TestServer.store().signIn(TestServer.store().newUser("13900000503"));
        AppConfig.userUmiid = user.get("umiid").getAsString();
        AppConfig.userUtoken = user.get("utoken").getAsString();
        BindWeChatActivity bindWeChat = Robolectric.buildActivity(BindWeChatActivity.class).setup().get();
        Screen.tap(bindWeChat.findViewById(R.id.tv_bind_wechat));
        answer("wx-bound");
        TestServer.await(bindWeChat::isFinishing);
        // BindWeChatActivity ends with result code 1, not RESULT_OK (-1).
        assertEquals(1, shadowOf(bindWeChat).getResultCode());
        assertEquals("wx-bound", user.get("wxcode").getAsString());
        assertTrue(AppConfig.userWxIcon.endsWith("files/avatar.png"));
    }
}
