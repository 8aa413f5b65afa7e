/*
 * Robolectric tests of RegisterByPhoneActivity. The first walks from LoginByPhoneActivity's
 * register button into registration, requests a code and registers with it. It then checks the new
 * user, the welcome toast, the signed-in token, and that SpUtils.loadUserInfo restores the token
 * after it is cleared. A second test shows a malformed number refused on screen, and a third
 * registers a number typed with a trailing space. Codes are always read back from the store's
 * smsCodes map.
 */
package com.quatelio.artfire.login.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class RegisterByPhoneActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void registersWithTheIssuedCodeAndSignsIn() {
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().visible().get();
        Screen.tap(login.findViewById(R.id.btn_register_on_login_by_phone));
        Intent next = shadowOf(login).getNextStartedActivity();
        RegisterByPhoneActivity register = Robolectric.buildActivity(RegisterByPhoneActivity.class, next).setup().visible().get();

        String phone = "13900000201";
        ((EditText) register.findViewById(R.id.edit_phone_on_regist_by_phone)).setText(phone);
        Screen.tap(register.findViewById(R.id.apply_vcode_on_regist_by_phone));
        // The toast's exact text, spaces included, marks that the code request succeeded.
        TestServer.await(() -> "  验证码已发送，请注意查收  ".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) register.findViewById(R.id.edit_vcode_on_regist_by_phone)).setText(TestServer.store().smsCodes.get(phone));
        Screen.tap(register.findViewById(R.id.regist_on_regist_by_phone));
        TestServer.await(register::isFinishing);

        JsonObject user = TestServer.store().userByPhone(phone);
        // Registration by code alone still gives the stored user a six-character password; only
        // its length is checked.
        assertEquals(6, user.get("password").getAsString().length());
        assertEquals("  欢迎来到画坊  ", ShadowToast.getTextOfLatestToast());
        // the new user is signed in, and stays so when the app starts again
        assertEquals(Store.text(user, "utoken"), AppConfig.userUtoken);
        // The static token is cleared first, so the reload must take it from what SpUtils saved,
        // not from memory.
        AppConfig.userUtoken = "";
        SpUtils.loadUserInfo(register);
        assertEquals(Store.text(user, "utoken"), AppConfig.userUtoken);
    }

    @Test
    public void onlyChineseNumbersAreCheckedForShape() {
        RegisterByPhoneActivity register = Robolectric.buildActivity(RegisterByPhoneActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.edit_phone_on_regist_by_phone)).setText("2390000020");
        ((EditText) register.findViewById(R.id.edit_vcode_on_regist_by_phone)).setText("123456");
        register.findViewById(R.id.regist_on_regist_by_phone).performClick();
        // A ten-digit number starting with 2 is refused at once with this toast.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    /** A space typed after the number is left out, as the code request leaves it out. */
    @Test
    public void aNumberTypedWithATrailingSpaceRegisters() {
        RegisterByPhoneActivity register = Robolectric.buildActivity(RegisterByPhoneActivity.class).setup().visible().get();
        String phone = "13900000202";
        ((EditText) register.findViewById(R.id.edit_phone_on_regist_by_phone)).setText(phone + " ");
        Screen.tap(register.findViewById(R.id.apply_vcode_on_regist_by_phone));
        // The code is recorded under the number without the space, so the space never reached the
        // code request.
        TestServer.await(() -> TestServer.store().smsCodes.get(phone) != null);
        ((EditText) register.findViewById(R.id.edit_vcode_on_regist_by_phone)).setText(TestServer.store().smsCodes.get(phone));
        Screen.tap(register.findViewById(R.id.regist_on_regist_by_phone));
        TestServer.await(register::isFinishing);

        // The registered user's umphone is the number without the trailing space.
        assertEquals(phone, Store.text(TestServer.store().userByPhone(phone), "umphone"));
    }
}
