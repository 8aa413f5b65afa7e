/*
 * Robolectric tests of LoginByPhoneActivity against the TestServer store. Before each test the
 * static AppConfig token and umiid are cleared, so every test starts signed out; open builds the
 * screen and type fills an EditText by id. The tests sign in with an issued code, send a wrong
 * code, send a code too short for the screen to accept, and pick an area through AreaCodeActivity
 * with its result passed back by hand. Success is read from AppConfig and isFinishing, and a
 * refusal from the loading image being hidden.
 */
package com.quatelio.artfire.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginByPhoneActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * These static fields outlive each test, so they are emptied before every one.
     */
    @Before
    public void signedOut() {
        AppConfig.userUtoken = "";
        AppConfig.userUmiid = "";
    }

    private static LoginByPhoneActivity open() {
        return Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
    }

    private static void type(LoginByPhoneActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void theIssuedCodeSignsIn() {
        LoginByPhoneActivity login = open();
        // Each test uses its own number (…101, …102, …103), so users and codes left in the shared
        // store by other tests do not collide.
        String phone = "13900000101";
        type(login, R.id.phone_number, phone);
        login.findViewById(R.id.apply_code_on_login_by_phone).performClick();
        // The code arrives through a request, so the test waits until the store's smsCodes map
        // holds an entry for this phone.
        TestServer.await(() -> TestServer.store().smsCodes.containsKey(phone));

        // The code is read from the store, so the test never depends on its value.
        type(login, R.id.code_on_login, TestServer.store().smsCodes.get(phone));
        login.findViewById(R.id.login_on_login_by_phone).performClick();
        // Finishing the activity is the sign of a successful sign-in.
        TestServer.await(login::isFinishing);

        JsonObject user = TestServer.store().userByPhone(phone);
        // The signed-in token and umiid must be the ones the store holds for this phone's user.
        assertEquals(user.get("utoken").getAsString(), AppConfig.userUtoken);
        assertEquals(user.get("umiid").getAsString(), AppConfig.userUmiid);
    }

    @Test
    public void aWrongCodeIsRefused() {
        LoginByPhoneActivity login = open();
        String phone = "13900000102";
        // A code is issued for this number, so the refusal comes from a mismatch with 000000, not
        // from a missing code.
        TestServer.store().issueCode(phone);
        type(login, R.id.phone_number, phone);
        type(login, R.id.code_on_login, "000000");
        login.findViewById(R.id.login_on_login_by_phone).performClick();
        // the loading indicator goes when the stand-in's refusal arrives
        TestServer.await(() -> login.findViewById(R.id.img_popupwindow).getVisibility() != View.VISIBLE);

        // The screen stays open and the token keeps the empty value set before the test.
        assertFalse(login.isFinishing());
        assertEquals("", AppConfig.userUtoken);
    }

    @Test
    public void theCodeIsCheckedOnTheScreenFirst() {
        LoginByPhoneActivity login = open();
        type(login, R.id.phone_number, "13900000103");
        // A three-digit code is rejected by the screen itself with a toast, checked without
        // waiting.
        type(login, R.id.code_on_login, "123");
        login.findViewById(R.id.login_on_login_by_phone).performClick();
        // The expected toast text includes its surrounding spaces.
        assertEquals(" 请输入正确的验证码 ", ShadowToast.getTextOfLatestToast());
        // No user exists for this number afterwards, so no sign-in reached the store.
        assertTrue(TestServer.store().userByPhone("13900000103") == null);
    }

    @Test
    public void theAreaPickerSetsTheAreaCode() {
        LoginByPhoneActivity login = open();
        Screen.tap(login.findViewById(R.id.ll_area));
        // The area row starts AreaCodeActivity; Robolectric only records the intent, which is then
        // used to build the picker.
        Intent picker = shadowOf(login).getNextStartedActivity();
        assertEquals(AreaCodeActivity.class.getName(), picker.getComponent().getClassName());

        AreaCodeActivity areas = Robolectric.buildActivity(AreaCodeActivity.class, picker).setup().get();
        android.widget.ListView list = areas.findViewById(R.id.lv_artist);
        // Scans every row for one whose text starts with 香港; the last match wins, and -1 stays if
        // none matches.
        int hongKong = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).toString().startsWith("香港")) {
                hongKong = i;
            }
        }
        list.performItemClick(null, hongKong, hongKong);
        // The picker answers with result code 100, which is passed on unchanged.
        assertEquals(100, shadowOf(areas).getResultCode());
        // receiveResult hands the picker's code and intent to the login screen the way a returning
        // activity would.
        shadowOf(login).receiveResult(picker, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        // Choosing the 香港 row must set the area label to +852.
        assertEquals("+852", ((TextView) login.findViewById(R.id.tv_area)).getText().toString());
    }
}
