/*
 * Robolectric tests of PasswordRetrievalActivity. The first reaches it through
 * LoginByQuateLioActivity's retrieval link and requests a code for a stored user. It then types
 * the code and two equal new passwords, and after the screen finishes checks the stored password
 * and the success toast. The second builds the screen directly and checks that two different
 * passwords are refused with a toast, read right after the click.
 */
package com.quatelio.artfire.login.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordRetrievalActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static void type(PasswordRetrievalActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void theIssuedCodeResetsThePassword() {
        String phone = "13900000401";
        // The user object is kept so its password can be read after the reset; the test expects
        // the change on this same object.
        JsonObject user = TestServer.store().newUser(phone);
        user.addProperty("password", "old-one");
        LoginByQuateLioActivity account = Robolectric.buildActivity(LoginByQuateLioActivity.class).setup().get();
        account.findViewById(R.id.tv_password_retrieval).performClick();
        PasswordRetrievalActivity screen = Robolectric.buildActivity(PasswordRetrievalActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        // The title confirms the screen was set up for password retrieval.
        assertEquals("找回密码", ((TextView) screen.findViewById(R.id.tv_title_text)).getText().toString());

        type(screen, R.id.et_password_retrieval_phone, phone);
        screen.findViewById(R.id.apply_vcode_on_regist_by_phone).performClick();
        // The code is issued through a request, so the test waits until the store has recorded it
        // for this phone.
        TestServer.await(() -> TestServer.store().smsCodes.containsKey(phone));
        type(screen, R.id.et_password_retrieval_code, TestServer.store().smsCodes.get(phone));
        type(screen, R.id.et_password_retrieval_new_password, "new-secret");
        type(screen, R.id.et_password_retrieval_new_password2, "new-secret");
        screen.findViewById(R.id.tv_password_retrieval_confirm).performClick();
        // The screen finishing marks a successful reset.
        TestServer.await(screen::isFinishing);

        // "old-one" must have been replaced by the typed password on the stored user.
        assertEquals("new-secret", user.get("password").getAsString());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTwoPasswordsMustMatch() {
        // Built directly rather than through the retrieval link.
        PasswordRetrievalActivity screen = Robolectric.buildActivity(PasswordRetrievalActivity.class).setup().get();
        type(screen, R.id.et_password_retrieval_phone, "13900000402");
        type(screen, R.id.et_password_retrieval_code, "123456");
        type(screen, R.id.et_password_retrieval_new_password, "secret-a");
        type(screen, R.id.et_password_retrieval_new_password2, "secret-b");
        screen.findViewById(R.id.tv_password_retrieval_confirm).performClick();
        // The mismatch is reported by toast right after the click, so it is asserted without
        // waiting.
        assertEquals("请确保两次密码输入一致", ShadowToast.getTextOfLatestToast());
    }
}
