/*
 * Exercises the cart screen and its checkout under Robolectric against the test server. Each test
 * signs in its own number, opens ShopCartActivity, and waits until the checkout button reads
 * 去结算(1). It then compares what the screen shows with the cart and order records the store holds.
 * The checkout test replays the started intent into ShopConfirmOrderActivity and submits, then
 * checks the stored order and the emptied cart. The other tests check the select-all box, the plus
 * button's bounds, and a line's width and check box.
 */
package com.quatelio.artfire.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubs.server.Store;

/** Cart to checkout: a line shows whole and its + adds one; the selected lines become an order on the stand-in, which WeChat (absent) leaves unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Reads a view's text by id; a ClassCastException follows if the id does not belong to a
     * TextView.
     */
    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theSelectedLinesBecomeAnUnpaidOrderWithTheBestCoupon() {
        // The log is cleared first, so the later search for the pay message only sees entries from
        // this test.
        ShadowLog.clear();
        ShopTestData.signIn("13600000001");
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        TestServer.await(() -> shown(cart, R.id.tv_go_buy).equals("去结算(1)"));
        // The total is read only after the button shows a count of 1, so it reflects the loaded
        // cart.
        assertEquals("78.00", shown(cart, R.id.tv_price));

        Screen.tap(cart.findViewById(R.id.tv_go_buy));
        // Robolectric records the started intent but does not launch the next activity itself, so
        // the test builds it from that intent.
        Intent next = shadowOf(cart).getNextStartedActivity();
        ShopConfirmOrderActivity confirm = Robolectric.buildActivity(ShopConfirmOrderActivity.class, next).setup().get();
        // The receiver's name appearing marks the address as loaded before the test pays.
        TestServer.await(() -> shown(confirm, R.id.tv_take_name).equals("张三"));
        Screen.tap(confirm.findViewById(R.id.tv_go_pay));
        // Both parts of the condition are needed: the stored order alone does not show that the
        // pay attempt ended. The 调用fail entry under the CoursePayAct tag does show it.
        TestServer.await(() -> ShopTestData.orders().size() == 1
                && ShadowLog.getLogsForTag("CoursePayAct").stream().anyMatch(l -> l.msg.equals("调用fail")));

        JsonObject order = ShopTestData.orders().get(0);
        assertEquals("70.20", Store.text(order, "payMoney")); // 素描九折券 on 78.00
        assertEquals("0", Store.text(order, "paystate"));
        // No cart rows remain for the user once the selected line has become an order.
        assertTrue(TestServer.store().where("shopcart", "umiid", AppConfig.userUmiid).isEmpty());
    }

    @Test
    public void theSelectAllBoxSelectsAndClearsEveryLine() {
        ShopTestData.signIn("13600000002");
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        TestServer.await(() -> shown(cart, R.id.tv_go_buy).equals("去结算(1)"));
        // The user's first cart record is kept so that its selected field can be watched after
        // each tap.
        JsonObject line = TestServer.store().where("shopcart", "umiid", AppConfig.userUmiid).get(0);

        Screen.tap(cart.findViewById(R.id.checkbox_all)); // checked: the line was selected, so this clears it
        TestServer.await(() -> Store.text(line, "selected").equals("0"));
        // A second tap sets selected back to "1", so the box works in both directions.
        Screen.tap(cart.findViewById(R.id.checkbox_all));
        TestServer.await(() -> Store.text(line, "selected").equals("1"));
    }

    @Test
    public void aCartLineShowsItsPlusWholeAndItAddsOne() {
        ShopTestData.signIn("13600000003");
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        TestServer.await(() -> shown(cart, R.id.tv_go_buy).equals("去结算(1)"));
        JsonObject line = TestServer.store().where("shopcart", "umiid", AppConfig.userUmiid).get(0);
        View plus = cart.findViewById(R.id.btn_sku_quantity_plus); // beside the picture, not squeezed under it
        Rect whole = new Rect();
        // getGlobalVisibleRect gives only the visible part of the view; its width matches the
        // view's own width only when the button is not clipped sideways.
        plus.getGlobalVisibleRect(whole);
        assertEquals(plus.getWidth(), whole.width());
        Screen.tap(plus);
        // A quantity of "3" after one tap means the line started at 2.
        TestServer.await(() -> Store.text(line, "quantity").equals("3"));
    }

    /** A cart line spans the cart's list with its check box at its end, which unticks the line. */
    @Test
    public void aCartLineSpansTheListAndItsCheckBoxUnticksIt() {
        ShopTestData.signIn("13600000004");
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        TestServer.await(() -> shown(cart, R.id.tv_go_buy).equals("去结算(1)"));
        JsonObject line = TestServer.store().where("shopcart", "umiid", AppConfig.userUmiid).get(0);
        View box = cart.findViewById(R.id.check_child);
        View row = (View) box.getParent();
        // The list is three parents above the row, because a shop's lines sit inside that shop's
        // row of the cart.
        View list = (View) ((View) ((View) row.getParent()).getParent()).getParent(); // the shop's lines sit in the shop's row of the cart
        assertEquals(list.getWidth(), row.getWidth());
        // The box's right edge meets the row's right edge less its padding, so the box sits at the
        // end of the row.
        assertEquals(row.getWidth() - row.getPaddingRight(), box.getRight());
        Screen.tap(box);
        TestServer.await(() -> Store.text(line, "selected").equals("0"));
    }
}
