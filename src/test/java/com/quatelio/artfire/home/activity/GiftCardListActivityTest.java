/*
 * Opens the card bag as a signed-in user and uses card 1 for oneself through the confirm dialog.
 * It then checks that the server store marks the card used and records the receiver.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GiftCardListActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void usingAUsableCardForOneselfTakesItOutOfTheBag() {
        HomeTestUser.signIn();
        // The card's status is set to 0 first so it shows as usable, whatever an earlier test left
        // it at.
        JsonObject card = TestServer.store().byId("cardbag", "id", "1");
        card.addProperty("status", 0);
        GiftCardListActivity bag = Robolectric.buildActivity(GiftCardListActivity.class).setup().get();
        RecyclerView cards = bag.findViewById(R.id.recycle_view);
        // The list fills only after the server answers, so the wait needs both an adapter and a
        // first row.
        TestServer.await(() -> cards.getAdapter() != null && cards.getChildCount() > 0);

        View selfUse = cards.getChildAt(0).findViewById(R.id.tv_self_use);
        selfUse.performClick();
        // The dialog opened by the tap is the last one shown.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_dialog_ok).performClick();
        // Using the card sets its status to 2 in the store.
        TestServer.await(() -> card.get("status").getAsInt() == 2);

        assertEquals("1", card.getAsJsonObject("receiveUser").get("umiid").getAsString());
    }
}
