/*
 * Checks the card detail and send screens, each started through its static getInstance from a
 * plain host activity. The helper started() takes the intent that getInstance asked the host to
 * start and builds the screen from it. So getInstance must run first, and each call to started()
 * uses up one intent. The tests then wait for the server data and read the results back from the
 * store.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GiftCardScreensTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The screen the card bag's starter opened last. */
    /** The screens are opened from another screen (the card bag), as in the app. */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * getNextStartedActivity removes the intent it returns, so a second call without a new
     * getInstance gets null.
     */
    private <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void detailShowsTheReceiverOfASentCard() {
        HomeTestUser.signIn();
        GiftCardDetailActivity.getInstance(host, "2");
        GiftCardDetailActivity detail = started(GiftCardDetailActivity.class);
        // The wait ends once the receiver's name appears among the screen's texts.
        TestServer.await(() -> HomeTestUser.texts(detail.getWindow().getDecorView()).contains("周老师"));

        // The card's number is shown along with its receiver.
        assertTrue(HomeTestUser.texts(detail.getWindow().getDecorView()).contains("GC20261201002"));
    }

    @Test
    public void sendingACardLeavesItWaitingForItsReceiverWithTheMessage() {
        HomeTestUser.signIn();
        JsonObject card = TestServer.store().byId("cardbag", "id", "1");
        // Setting status 0 makes card 1 sendable again, even if an earlier test used or sent it.
        card.addProperty("status", 0);
        GiftCardToSendActivity.getInstance(host, "1");
        GiftCardToSendActivity send = started(GiftCardToSendActivity.class);
        TextView limit = send.findViewById(R.id.tv_cart_limit_time);
        // The limit line fills only once the card has loaded, so the message is typed into a ready
        // screen.
        TestServer.await(() -> limit.getText().length() > 0);

        ((EditText) send.findViewById(R.id.et_send_message)).setText("生日快乐");
        Screen.tap(send.findViewById(R.id.tv_send_but)); // 赠送
        // Sending sets the status to 1, and the message is stored as the card's content.
        TestServer.await(() -> card.get("status").getAsInt() == 1);

        assertEquals("生日快乐", card.get("content").getAsString());
    }
}
