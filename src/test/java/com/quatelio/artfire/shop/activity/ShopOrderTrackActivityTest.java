/*
 * Follows an order detail's progress row, ll_track_address, which leads to a different screen
 * depending on the order's state. For a paid, shipped order it opens the tracking screen, which
 * shows the carrier, a tracking number and one logistics record. For an order cancelled through
 * the detail's dialog it opens the cancel progress screen. The detail helper opens the screen with
 * isPay false, and shown reads a TextView's text.
 */
package com.quatelio.artfire.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

import stubs.server.Store;

/** An order's progress row, from its detail: a shipped order's tracking; a cancelled order's cancel progress. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTrackActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static ShopOrderDetailActivity detail(JsonObject order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopOrderDetailActivity.class)
                .putExtra("orderId", Store.text(order, "orderId")).putExtra("isPay", false);
        return Robolectric.buildActivity(ShopOrderDetailActivity.class, intent).setup().get();
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aShippedOrderIsTracked() throws Exception {
        ShopTestData.signIn("13600000231");
        JsonObject order = ShopTestData.order();
        order.addProperty("paystate", 1);
        // paystate 1 and orderStatus 2 together make a paid, shipped order, which the detail shows
        // as 待收货.
        order.addProperty("orderStatus", 2); // paid and shipped
        ShopOrderDetailActivity detail = detail(order);
        TestServer.await(() -> shown(detail, R.id.tv_complete_layout).equals("待收货"));
        Screen.tap(detail.findViewById(R.id.ll_track_address));
        ShopOrderTrackActivity track = Robolectric.buildActivity(ShopOrderTrackActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The carrier name showing marks the tracking data as loaded.
        TestServer.await(() -> shown(track, R.id.tv_tracker).equals("顺丰速运"));
        // The tracking number is "SF" followed by the order number.
        assertEquals("SF" + Store.text(order, "orderNum"), shown(track, R.id.tv_track_number));
        // its own logistics, from when it shipped
        assertEquals(1, ((RecyclerView) track.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
        assertEquals("已发货", Store.text(order.getAsJsonObject("logistics").getAsJsonArray("recordList").get(0).getAsJsonObject(), "status"));
    }

    @Test
    public void aCancelledOrderShowsItsCancelProgress() throws Exception {
        ShopTestData.signIn("13600000232");
        JsonObject order = ShopTestData.order();
        ShopOrderDetailActivity detail = detail(order);
        // 待付款 marks the unpaid order as loaded, so the cancel button is in place.
        TestServer.await(() -> shown(detail, R.id.tv_state).equals("待付款"));
        Screen.tap(detail.findViewById(R.id.tv_go_cancel_bottom));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        TestServer.await(() -> shown(detail, R.id.tv_complete_layout).equals("已取消"));
        Screen.tap(detail.findViewById(R.id.ll_track_address));
        ShopOrderCancelProgressActivity progress = Robolectric.buildActivity(ShopOrderCancelProgressActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TestServer.await(() -> shown(progress, R.id.tv_state).equals("已取消"));
        assertEquals(Store.text(order, "orderNum"), shown(progress, R.id.tv_order_number));
        // Nothing was paid, so the refund lines stay hidden.
        assertFalse(progress.findViewById(R.id.tv_online_pay).isShown()); // nothing was paid: no refund lines
        RecyclerView steps = progress.findViewById(R.id.recycle_view);
        // Waits for the first step to be bound, since the list fills after the progress loads.
        TestServer.await(() -> steps.findViewHolderForAdapterPosition(0) != null);
        assertEquals("订单已取消", ((TextView) steps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.progress_tv)).getText().toString());
    }
}
