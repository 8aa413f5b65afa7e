/*
 * Drives the orders screen under Robolectric against the test server, with each test signing in
 * its own number before it creates an order. The rows helper opens MyShopOrderActivity at a tab,
 * picks the MyShopOrderFragment whose type argument matches that tab, and waits until the list
 * holds one laid-out row. The tests then tap that row's cancel text, click the latest dialog's OK
 * button, and wait on the order record the store holds. The refund test also opens the cancel
 * progress screen to read the refund line and to check that the coupon's state changes back.
 */
package com.quatelio.artfire.shop.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.shop.fragment.MyShopOrderFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

/** My orders: the 待支付 tab lists the unpaid order, whose row cancels it and shows its kind. */
@RunWith(RobolectricTestRunner.class)
public class MyShopOrderActivityTest {

    /**
     * JUnit runs this once, before any test in the class, so every test shares the server that
     * TestServer.start brings up.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The rows of the orders screen's tab (type 1 unpaid, 2 to receive), once the first is shown. */
    private static RecyclerView rows(String tab) {
        // One string does two jobs: parsed to an int, it is the pager position extra, and as text
        // it is the type argument to match. So "1" opens position 1 and picks the fragment whose
        // type is "1". A tab that is not a number throws NumberFormatException here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyShopOrderActivity.class).putExtra("position", Integer.parseInt(tab));
        MyShopOrderActivity orders = Robolectric.buildActivity(MyShopOrderActivity.class, intent).setup().get();
        RecyclerView list = null;
        // Every fragment is checked and the last match wins; if none matches, list stays null and
        // the wait below dereferences null.
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyShopOrderFragment && tab.equals(fragment.getArguments().getString("type"))) {
                list = fragment.getView().findViewById(R.id.recycle_view);
            }
        }
        // The lambda needs an effectively final variable, and list is reassigned inside the loop,
        // so it is copied first.
        RecyclerView rows = list;
        // The condition also requires a holder at position 0, not just an item count of 1, so
        // callers can look up views inside the first row straight away.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        return rows;
    }

    @Test
    public void theUnpaidTabListsTheOrderAndItsRowCancelsIt() throws Exception {
        ShopTestData.signIn("13600000031");
        // The returned record is read again after the cancel, so the final check relies on it
        // being the object the store updates.
        JsonObject order = ShopTestData.order();
        // The order is created before the screen opens, so the tab's list can include it.
        RecyclerView rows = rows("1");

        TextView cancel = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_comment_cancel);
        assertEquals("取消订单", cancel.getText().toString());
        Screen.tap(cancel);
        // The cancel goes through only after the confirmation dialog's OK button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        // The order counts as cancelled once the stored record's orderStatus reads "4".
        TestServer.await(() -> Store.text(order, "orderStatus").equals("4"));
    }

    @Test
    public void aCancelledOrderLeavesTheUnpaidTab() throws Exception {
        ShopTestData.signIn("13600000035");
        ShopTestData.order();
        RecyclerView rows = rows("1");

        Screen.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_comment_cancel));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        // Here the check is on the screen rather than the record: after the confirm, the unpaid
        // tab's adapter has no items left.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aBoughtNowOrderCarriesNoGroupOrPointsBadge() throws Exception {
        ShopTestData.signIn("13600000033");
        // Fields are passed to order as key, value pairs: orderType "2" for stock 101, quantity 1.
        ShopTestData.order("orderType", "2", "stockId", "101", "quantity", "1"); // buy now
        // Each order row holds its own nested product list under the same id as the outer list, so
        // the lookup is made inside the row's itemView.
        RecyclerView products = rows("1").findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycle_view);
        // The nested list lays out on its own, so its first holder is awaited before it is read.
        TestServer.await(() -> products.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status).getVisibility());
    }

    @Test
    public void aGroupOrdersBadgeStandsAtItsTitlesStart() throws Exception {
        ShopTestData.signIn("13600000034");
        ShopTestData.order("orderType", "3", "stockId", "201", "quantity", "1"); // a group opened
        RecyclerView products = rows("1").findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycle_view);
        TestServer.await(() -> products.findViewHolderForAdapterPosition(0) != null);
        View product = products.findViewHolderForAdapterPosition(0).itemView;
        // getLocationInWindow fills each array with [x, y] in window coordinates; the arrays are
        // equal only if the badge and the title start at the same point.
        int[] badge = new int[2], title = new int[2];
        product.findViewById(R.id.tv_status).getLocationInWindow(badge);
        product.findViewById(R.id.tv_name).getLocationInWindow(title);
        assertEquals("拼团", ((TextView) product.findViewById(R.id.tv_status)).getText().toString());
        assertArrayEquals(title, badge); // where the title's first line leaves it room
    }

    @Test
    public void aPaidOrderNotYetShippedIsCancelledWithItsRefund() throws Exception {
        ShopTestData.signIn("13600000032");
        // The coupon id stays empty unless the loop finds a coupon with that title, in which case
        // the order is placed with an empty couponsId.
        String coupon = "";
        for (JsonObject mine : TestServer.store().where("shopcoupons", "umiid", AppConfig.userUmiid)) {
            // Among the user's coupons, the last one titled 素描九折券 supplies the id; the other
            // coupons leave the current value alone.
            coupon = Store.text(mine, "title").equals("素描九折券") ? Store.text(mine, "couponId") : coupon;
        }
        JsonObject order = ShopTestData.order("couponsId", coupon);
        order.addProperty("paystate", 1); // the test pays it, as WeChat would
        // State is checked before the cancel, so the later "1" shows that the cancel changed it.
        assertEquals("2", Store.text(TestServer.store().byId("shopcoupons", "couponId", coupon), "state")); // used by the order
        // Once paystate is 1, the order is looked for under tab "2" rather than tab "1".
        TextView cancel = rows("2").findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_comment_cancel);
        assertEquals("取消订单", cancel.getText().toString());
        Screen.tap(cancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        TestServer.await(() -> Store.text(order, "orderStatus").equals("4"));

        // The progress screen is opened directly with the order id rather than reached through a
        // tap.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopOrderCancelProgressActivity.class).putExtra("orderId", Store.text(order, "orderId"));
        ShopOrderCancelProgressActivity progress = Robolectric.buildActivity(ShopOrderCancelProgressActivity.class, intent).setup().get();
        // The refund text is read only after the cancel detail block becomes visible.
        TestServer.await(() -> progress.findViewById(R.id.ll_cancel_detail).getVisibility() == View.VISIBLE);
        // The refund line shows the amount the order recorded as paid, followed by the route it
        // goes back by.
        assertEquals("¥70.20 (原路退回微信)", ((TextView) progress.findViewById(R.id.tv_online_pay)).getText().toString());
        assertEquals("1", Store.text(TestServer.store().byId("shopcoupons", "couponId", coupon), "state")); // given back
    }
}
