/*
 * Tests the order detail screen, opened with an orderId and an isPay flag. Each test signs in and
 * makes an order with ShopTestData.order. Some then set paystate or orderStatus on the returned
 * object, which the screen loads. The screen is opened, and a status text is awaited before any
 * tap. Paying is checked through the 调用fail line logged under tag CoursePayAct, and a group is
 * followed across two users.
 */
package com.quatelio.artfire.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubs.server.Store;

/** An order's detail, the order before the recommendations: an unpaid one is paid through WeChat (absent: it stays unpaid) or cancelled; one the test has paid waits to ship, with no group shown. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderDetailActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Opens with isPay false, so the screen shows the order without starting payment.
     */
    private static ShopOrderDetailActivity open(JsonObject order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopOrderDetailActivity.class)
                .putExtra("orderId", Store.text(order, "orderId")).putExtra("isPay", false);
        return Robolectric.buildActivity(ShopOrderDetailActivity.class, intent).setup().get();
    }

    private static String shown(ShopOrderDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void anUnpaidOrderIsCancelled() throws Exception {
        ShopTestData.signIn("13600000011");
        JsonObject order = ShopTestData.order();
        ShopOrderDetailActivity detail = open(order);
        TestServer.await(() -> shown(detail, R.id.tv_state).equals("待付款"));
        // Window coordinates of the consignee name and the recommendation list; index 1 of each
        // array is the vertical position.
        int[] consignee = new int[2], recommended = new int[2];
        detail.findViewById(R.id.tv_take_name).getLocationInWindow(consignee);
        detail.findViewById(R.id.rv_remmend).getLocationInWindow(recommended);
        assertTrue(consignee[1] < recommended[1]); // the order first, the recommendations after it
        Screen.tap(detail.findViewById(R.id.tv_go_cancel_bottom));
        // Confirms the cancel in the dialog the tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        TestServer.await(() -> shown(detail, R.id.tv_complete_layout).equals("已取消"));
        // The test reads the status from the same order object the server changed, so it sees the
        // cancel without reloading.
        assertEquals("4", Store.text(order, "orderStatus"));
        assertFalse(detail.findViewById(R.id.tv_state).isShown()); // no more 待付款
        assertFalse(detail.findViewById(R.id.tv_pay_money).isShown()); // nor 需付款
    }

    @Test
    public void payingAnUnpaidOrderGoesToWeChatAndTheOrderStaysUnpaid() throws Exception {
        // Clears the log so that a 调用fail line from an earlier test cannot satisfy the wait below.
        ShadowLog.clear();
        ShopTestData.signIn("13600000013");
        JsonObject order = ShopTestData.order();
        ShopOrderDetailActivity detail = open(order);
        TestServer.await(() -> shown(detail, R.id.tv_state).equals("待付款"));
        Screen.tap(detail.findViewById(R.id.tv_go_pay_bottom));
        // The pay tap ends in the pay step logging 调用fail. Waiting for that line marks the attempt
        // as finished.
        TestServer.await(() -> ShadowLog.getLogsForTag("CoursePayAct").stream().anyMatch(l -> l.msg.equals("调用fail")));
        // After the failed attempt the stored order keeps paystate "0".
        assertEquals("0", Store.text(order, "paystate"));
    }

    @Test
    public void anOrderOpenedToPayIsNotBoughtAgainOnceCancelled() throws Exception {
        ShadowLog.clear();
        ShopTestData.signIn("13600000017");
        JsonObject order = ShopTestData.order();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopOrderDetailActivity.class)
                .putExtra("orderId", Store.text(order, "orderId")).putExtra("isPay", true);
        ShopOrderDetailActivity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class, intent).setup().get();
        TestServer.await(() -> ShadowLog.getLogsForTag("CoursePayAct").stream().anyMatch(l -> l.msg.equals("调用fail")));
        Screen.tap(detail.findViewById(R.id.tv_go_cancel_bottom));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        TestServer.await(() -> shown(detail, R.id.tv_complete_layout).equals("已取消"));
        // Drains every intent the screen started. A cart among them would mean the cancelled order
        // was put up for buying again.
        for (Intent started = shadowOf(detail).getNextStartedActivity(); started != null; started = shadowOf(detail).getNextStartedActivity()) {
            assertFalse(String.valueOf(started.getComponent()).contains(ShopCartActivity.class.getName())); // no cart for the cancelled order
        }
    }

    @Test
    public void anOrderPaidElsewhereWaitsToShip() throws Exception {
        ShopTestData.signIn("13600000012");
        JsonObject order = ShopTestData.order();
        // Setting paystate to 1 on the stored order makes the screen load it as paid.
        order.addProperty("paystate", 1); // the test pays it, as WeChat would
        ShopOrderDetailActivity detail = open(order);
        TestServer.await(() -> shown(detail, R.id.tv_complete_layout).equals("待发货"));
        assertFalse(detail.findViewById(R.id.tv_group_detail).isShown()); // no group: no 拼团详情
    }

    @Test
    public void anOpenedGroupLacksOneBuyerTillASecondPaysThenSucceeds() throws Exception {
        ShopTestData.signIn("13600000015");
        JsonObject opened = ShopTestData.order("orderType", "3", "stockId", "201", "quantity", "1"); // two make the group
        opened.addProperty("paystate", 1); // the test pays it, as WeChat would
        ShopOrderDetailActivity detail = open(opened);
        // "拼团中 还差" together with a count of 1 means one more buyer is needed.
        TestServer.await(() -> shown(detail, R.id.tv_group_state).equals("拼团中 还差"));
        assertEquals("1", shown(detail, R.id.tv_group_people_sum));

        ShopTestData.signIn("13600000016");
        // The second user joins with orderType 4 and openGroupId set to the first order's joinId,
        // which fills the two-buyer group.
        JsonObject joined = ShopTestData.order("orderType", "4", "openGroupId", Store.text(opened, "joinId"), "stockId", "201", "quantity", "1");
        joined.addProperty("paystate", 1);
        ShopOrderDetailActivity full = open(joined);
        TestServer.await(() -> shown(full, R.id.tv_group_state).equals("拼团成功"));
    }

    @Test
    public void aCancelledOrderIsBoughtAgainThroughTheCart() throws Exception {
        ShopTestData.signIn("13600000014");
        JsonObject order = ShopTestData.order();
        // orderStatus 4 is the cancelled status, the same value the cancel test reads back after
        // cancelling.
        order.addProperty("orderStatus", 4); // cancelled
        ShopOrderDetailActivity detail = open(order);
        TextView again = detail.findViewById(R.id.tv_go_pay);
        TestServer.await(() -> again.getText().toString().equals("再次购买")); // the detail has come: the layout says 去支付

        Screen.tap(again);
        Intent cart = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShopCartActivity.class.getName(), cart.getComponent().getClassName());
        // isAgainPay tells the cart that it was opened to buy the order again.
        assertTrue(cart.getBooleanExtra("isAgainPay", false));
    }
}
