/*
 * Drives the gift card shop screen under Robolectric against the shared test server and checks
 * what it writes to the server's in-memory store. The first test waits for the card on sale, adds
 * two, checks out and reads the new order. The second empties the store's card list, checks that
 * adding then does nothing, and puts the cards back. Both tests read and change the store's lists
 * in place, so those lists are state that the tests share.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;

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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GiftCardActivityTest {

    /**
     * The server is started once for the class, before any test, because both tests load their
     * data from it.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void buyingACardOfTheShopLeavesAnUnpaidOrder() {
        HomeTestUser.signIn();
        List<JsonObject> orders = TestServer.store().all("orders");
        // The size is taken before checkout so the wait below can tell when the new order arrives.
        // The orders list is the store's live list and grows in place.
        int before = orders.size();
        GiftCardActivity shop = Robolectric.buildActivity(GiftCardActivity.class).setup().get();
        TextView subtitle = shop.findViewById(R.id.tv_card_subtitle);
        // The subtitle stays empty until the card list from the server arrives, so the check waits
        // for any text first.
        TestServer.await(() -> subtitle.getText().length() > 0);
        assertEquals("艺伙月卡", subtitle.getText().toString());

        // Each tap on the add button adds one card, so two taps make the total read 2.
        Screen.tap(shop.findViewById(R.id.iv_add_card));
        Screen.tap(shop.findViewById(R.id.iv_add_card));
        assertEquals("共2份", ((TextView) shop.findViewById(R.id.tv_total_sum)).getText().toString());
        Screen.tap(shop.findViewById(R.id.tv_go_play));
        TestServer.await(() -> orders.size() > before);

        // The order just placed is the last one added to the list.
        JsonObject order = orders.get(orders.size() - 1);
        // The cart holds the card with gcid 1 and the count 2 from the two taps.
        assertEquals("[{\"gcid\":1,\"num\":2}]", order.get("cartList").toString());
        // no WeChat app pays it: the order stays unpaid
        assertEquals(0, order.get("paystate").getAsInt());
    }

    /** No card is on sale: a tap on the add button leaves the cart empty. */
    @Test
    public void addingWhenNoCardIsOnSaleLeavesTheCartEmpty() {
        List<JsonObject> cards = TestServer.store().all("giftcards");
        // A copy is kept because clearing the live list also clears it in the store.
        List<JsonObject> seeded = new ArrayList<>(cards);
        cards.clear();
        try {
            GiftCardActivity shop = Robolectric.buildActivity(GiftCardActivity.class).setup().get();
            TextView count = shop.findViewById(R.id.tv_right_unselect);
            // The count label turns to 0 once the emptied card list has loaded, so the tap below
            // sees no card.
            TestServer.await(() -> "0".equals(count.getText().toString()));

            Screen.tap(shop.findViewById(R.id.iv_add_card));
            assertEquals("共0份", ((TextView) shop.findViewById(R.id.tv_total_sum)).getText().toString());
        } finally {
            // The seeded cards are restored in the finally block, so a failed assertion still
            // leaves the store as the other tests expect.
            cards.addAll(seeded);
        }
    }
}
