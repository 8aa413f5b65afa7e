/*
 * Signs in a new buyer, opens the promotion screen for acid "1" and waits until its name shows. It
 * then checks the two listed items and the discount text. A tap on buy must add one order with
 * activityid "1" and paystate "0".
 */
package com.quatelio.artfire.buy.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;

/** A promotion bundle from the stand-in, and the order for it, which stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class AtyBuyActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsTheBundleAndOrdersItUnpaid() {
        // A phone number used only here, so this buyer starts with no orders.
        BuyTestData.signIn("13700000041", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyBuyActivity.class).putExtra("acid", "1");
        AtyBuyActivity aty = Robolectric.buildActivity(AtyBuyActivity.class, intent).setup().get();
        TextView name = aty.findViewById(R.id.aty_name);
        // The name showing is taken as the response having been applied; the list and the discount
        // are then read without another wait.
        TestServer.await(() -> name.getText().toString().equals("素描国画双课礼包"));
        assertEquals(2, ((ListView) aty.findViewById(R.id.lv_aty_buy)).getAdapter().getCount());
        // The discount is shown with two decimals, as in "99.00".
        assertEquals("99.00", ((TextView) aty.findViewById(R.id.tv_discount)).getText().toString());

        aty.findViewById(R.id.tv_buy).performClick();
        // Exactly one order after the tap, so the tap must have created it.
        TestServer.await(() -> BuyTestData.orders().size() == 1);
        JsonObject order = BuyTestData.orders().get(0);
        assertEquals("1", Store.text(order, "activityid"));
        assertEquals("0", Store.text(order, "paystate"));
    }
}
