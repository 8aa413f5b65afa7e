/*
 * Drives phone sign-in against the local TestServer under Robolectric. One test asks for an SMS
 * code, reads the code the server stored for the phone, and signs in with it. It then checks that
 * the app holds the server's token and that a later token-verification request comes back with
 * resultType 1. The other test posts a wrong code straight to the code-login URL and expects a
 * refusal and no user for the phone. Both need TestServer.start to have run first, and both use
 * TestServer.await to wait until the asynchronous callbacks have had their effect.
 */
package com.quatelio.artfire.login.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultPhoneLoginSubmitterTest {

    @BeforeClass
    public static void server() {
        // Both tests send requests to this server, so it has to be running before either of them
        // starts.
        TestServer.start();
    }

    @Test
    public void theIssuedCodeSignsInAndLaterRequestsCarryTheToken() throws Exception {
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        PhoneLoginSubmitter submitter = new DefaultPhoneLoginSubmitter();
        String phone = "13912340001";
        // Asks for a code with method "applyCodex", type "1" and the phone. The submitter's own
        // outcome is not checked; only the code the server records for the phone matters.
        submitter.loginByPhone(login, "GET_CODE", new JSONObject()
                .put("method", "applyCodex").put("params", new JSONObject().put("type", "1").put("phone", phone)),
                true, true, false, null);
        // The code request is asynchronous, so the test waits until the server holds a code for
        // this phone before reading it.
        TestServer.await(() -> TestServer.store().smsCodes.containsKey(phone));

        String code = TestServer.store().smsCodes.get(phone);
        // Signs in with the issued code. Success shows up as the login activity finishing, which
        // is what the next wait watches for.
        submitter.loginByPhone(login, "LOGIN_BY_PHONE", new JSONObject().put("phone", phone).put("code", code)
                .put("client", AppConfig.appType).put("type", "1"), true, true, false, null);
        TestServer.await(login::isFinishing);
        // The global AppConfig token must equal the token the server keeps for this phone's user,
        // which shows the sign-in response was stored.
        assertEquals(TestServer.store().userByPhone(phone).get("utoken").getAsString(), AppConfig.userUtoken);

        // Holds either the response data or the exception, so the wait below ends on success and
        // on failure alike.
        AtomicReference<Object> checked = new AtomicReference<>();
        new HomeRequestImpl().loadToken(login, new ResponseCallback() {
            @Override
            public void analysisData(String tag, Object data, int id) {
                checked.set(data);
            }

            @Override
            public void errorhandle(String tag, Call call, Exception e, int id) {
                checked.set(e);
            }
        }, "GET_VERIFICATION_UTOKEN", false, false, false, null);
        TestServer.await(() -> checked.get() != null);
        // An exception stored above would not parse as a JSON object, so the test passes only on a
        // real response whose resultType is 1.
        assertEquals(1, new JSONObject(checked.get().toString()).getInt("resultType"));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        String phone = "13912340002";
        // A code is issued for the phone first, so the refusal below comes from a mismatched code
        // and not from there being no code at all.
        TestServer.store().issueCode(phone);
        AtomicReference<String> refused = new AtomicReference<>();
        AtomicReference<String> accepted = new AtomicReference<>();
        // Posts directly to the code-login URL, bypassing the submitter. A refusal lands in
        // defeated. Both a success and a transport error go into accepted, so either of them fails
        // the assertNull below.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String body, int id) {
                accepted.set(body);
            }

            @Override
            public void defeated(String body, int id) {
                refused.set(body);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                accepted.set(String.valueOf(e));
            }
        }.postJson(login, ApiUrls.loginByAuthCodeV6Url, new JSONObject().put("phone", phone).put("code", "000000"),
                false, false, false, null);

        // Waits for whichever outcome arrives first.
        TestServer.await(() -> refused.get() != null || accepted.get() != null);
        assertNull(accepted.get());
        assertEquals("验证码错误", new JSONObject(refused.get()).getString("message"));
        // A refused sign-in must leave no user record for the phone.
        assertNull(TestServer.store().userByPhone(phone));
    }
}
