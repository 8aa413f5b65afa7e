/*
 * Tests the coupon picker reached from the order confirmation screen. Each test signs in a new
 * user and opens the confirmation for a cart order (type extra 1). It waits for the default
 * address name to load, taps the discount row and builds the picker from the intent the
 * confirmation started for a result. Robolectric does not pass results between activities, so the
 * first test hands the picker's result back to the confirmation before paying. The second test
 * stores its coupon before opening any screen, because the lists load during setup.
 */
package com.quatelio.artfire.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import stubs.server.Store;

/** The coupon picker of the checkout: choosing no coupon orders at the full price. */
@RunWith(RobolectricTestRunner.class)
public class ShopSelectCouponActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Reads the current text of a TextView found by id; the cast fails if the id belongs to
     * another kind of view.
     */
    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void choosingNoCouponOrdersAtTheFullPrice() {
        // Clears the captured log so that the wait on the payment tag further down only sees lines
        // written during this test.
        ShadowLog.clear();
        ShopTestData.signIn("13600000221");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopConfirmOrderActivity.class).putExtra("type", 1);
        ShopConfirmOrderActivity confirm = Robolectric.buildActivity(ShopConfirmOrderActivity.class, intent).setup().get();
        // Waiting for the address name means the confirmation's load has answered, so the discount
        // row has its data before it is tapped.
        TestServer.await(() -> shown(confirm, R.id.tv_take_name).equals("张三"));
        Screen.tap(confirm.findViewById(R.id.rl_click_discount_price));
        ShadowActivity.IntentForResult picked = shadowOf(confirm).getNextStartedActivityForResult();
        ShopSelectCouponActivity picker = Robolectric.buildActivity(ShopSelectCouponActivity.class, picked.intent).setup().get();
        // The coupon list lives in the picker's first fragment, which only exists once setup() has
        // attached it.
        ListView usable = picker.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_discoupon);
        assertEquals(1, usable.getCount()); // 素描九折券; the 100-yuan one and the expired one are not usable on 78.00
        // The expected text is built by ShopTestData.validity from the same two millisecond
        // values, so it follows this machine's time zone, as the screen's text does.
        assertEquals(ShopTestData.validity(1767225600000L, 1830268800000L),
                ((TextView) usable.getAdapter().getView(0, null, usable).findViewById(R.id.tv_date)).getText().toString());
        Screen.tap(picker.findViewById(R.id.tv_no_use));

        ShadowActivity shadowPicker = shadowOf(picker);
        // Passes the original request intent together with the picker's result code and intent, so
        // the confirmation's result handling runs as if the picker had finished.
        shadowOf(confirm).receiveResult(picked.intent, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
        assertEquals(confirm.getString(R.string.string_not_have_to_use_coupons), shown(confirm, R.id.tv_click_discount_price));
        Screen.tap(confirm.findViewById(R.id.tv_go_pay));
        // Payment cannot complete here, so the test waits for the CoursePayAct log line that
        // reports the failed call; the order made by the tap is then read from the store.
        TestServer.await(() -> ShadowLog.getLogsForTag("CoursePayAct").stream().anyMatch(l -> l.msg.equals("调用fail")));
        // With no coupon, the stored payMoney is the full cart total: 39.00 × 2 = 78.00.
        assertEquals("78.00", Store.text(ShopTestData.orders().get(0), "payMoney"));
    }

    @Test
    public void anAmountCouponWithCentsShowsItsAmount() {
        // signIn returns the user's JSON so that the new coupon can carry this user's umiid.
        JsonObject user = ShopTestData.signIn("13600000222");
        JsonObject coupon = new JsonObject();
        coupon.add("umiid", user.get("umiid"));
        coupon.addProperty("state", 1);
        coupon.addProperty("title", "立减券");
        coupon.addProperty("describe", "立减5.5元");
        coupon.addProperty("type", 2);
        coupon.addProperty("number", "5.5");
        // fullMoney 0 sets no amount the 78.00 order has to reach, and products lists product 1,
        // the product of the cart line; together these make the coupon show as usable.
        coupon.addProperty("fullMoney", "0");
        coupon.addProperty("startTime", 1767225600000L);
        coupon.addProperty("endTime", 1830268800000L);
        JsonArray products = new JsonArray();
        products.add(1);
        coupon.add("products", products);
        TestServer.store().add("shopcoupons", "couponId", coupon);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopConfirmOrderActivity.class).putExtra("type", 1);
        ShopConfirmOrderActivity confirm = Robolectric.buildActivity(ShopConfirmOrderActivity.class, intent).setup().get();
        TestServer.await(() -> shown(confirm, R.id.tv_take_name).equals("张三"));
        Screen.tap(confirm.findViewById(R.id.rl_click_discount_price));
        ShadowActivity.IntentForResult picked = shadowOf(confirm).getNextStartedActivityForResult();
        ShopSelectCouponActivity picker = Robolectric.buildActivity(ShopSelectCouponActivity.class, picked.intent).setup().get();
        ListView usable = picker.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_discoupon);
        assertEquals(2, usable.getCount()); // 素描九折券 and the new one
        // Row 1 is the added coupon, after 素描九折券; its tv_left has to show the amount with its
        // cents, 5.5元.
        assertEquals("5.5元", ((TextView) usable.getAdapter().getView(1, null, usable).findViewById(R.id.tv_left)).getText().toString());
    }
}
