/*
 * Checks the list of products awaiting review for a finished order of two products. A selected
 * cart line for product 3, stock 301, is added to the store before ShopTestData.order, so the
 * order is made with two lines. The order is set to status 3 and its detail opened. After waiting
 * for 已完成, the review tap is followed into ShopOrderNeedCommentActivity. The test checks the first
 * row's name and that its review button passes that line's commentId.
 */
package com.quatelio.artfire.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;

/** A done order of two products: reviewing it from its detail lists both; a row's review button reviews that product. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderNeedCommentActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void bothProductsOfTheOrderWaitForReview() throws Exception {
        ShopTestData.signIn("13600000241");
        // A cart line for the signed-in user. selected set to 1 includes it when the order is made
        // from the cart.
        JsonObject line = new JsonObject();
        line.addProperty("umiid", AppConfig.userUmiid);
        line.addProperty("productId", "3");
        line.addProperty("stockId", "301");
        line.addProperty("quantity", 1);
        line.addProperty("selected", 1);
        // Adds the line under the id key cartId.
        TestServer.store().add("shopcart", "cartId", line);
        JsonObject order = ShopTestData.order();
        // Status 3 is a finished order, which the detail shows as 已完成 with a review button.
        order.addProperty("orderStatus", 3); // delivered and received
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopOrderDetailActivity.class)
                .putExtra("orderId", Store.text(order, "orderId")).putExtra("isPay", false);
        ShopOrderDetailActivity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class, intent).setup().get();
        TestServer.await(() -> ((TextView) detail.findViewById(R.id.tv_complete_layout)).getText().toString().equals("已完成"));
        Screen.tap(detail.findViewById(R.id.tv_go_comment_bottom));

        ShopOrderNeedCommentActivity needs = Robolectric.buildActivity(ShopOrderNeedCommentActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView rows = needs.findViewById(R.id.recycle_view);
        // Both lines must be listed, and row 0 bound, before its views are read.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("素描铅笔套装", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        Screen.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_go_comment));
        Intent review = shadowOf(needs).getNextStartedActivity();
        // The expected id is the commentId of the order's first line in the store, matching the
        // row that was tapped.
        assertEquals(Store.text(order.getAsJsonArray("lines").get(0).getAsJsonObject(), "commentId"), review.getStringExtra("commentId"));
    }
}
