/*
 * Exercises the mall home screen. The tests cover adding the seckill product to the cart through
 * its detail page and stock dialog, the points products' prices, the flash sale countdown, and
 * scrolling on a phone-sized screen. Each test signs in its own phone, builds ShopHomeActivity,
 * and waits for server data before acting. The cart and countdown checks compare the screen with
 * what the server store holds.
 */
package com.quatelio.artfire.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.Store;

/** The mall: home lists the stand-in's products; a product's stock picked in the dialog goes into the cart. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void aProductFromHomeIsPutInTheCart() {
        ShopTestData.signIn("13600000021");
        ShopHomeActivity home = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
        RecyclerView recommend = home.findViewById(R.id.rv_recomme);
        // Five recommended products mark the home data as loaded, so the product slots are filled
        // before the tap.
        TestServer.await(() -> recommend.getAdapter().getItemCount() == 5);

        // ll_first_limit1 is the first seckill slot; its tap starts the product detail captured
        // next.
        Screen.tap(home.findViewById(R.id.ll_first_limit1)); // the seckill product
        Intent next = shadowOf(home).getNextStartedActivity();
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, next).setup().get();
        TestServer.await(() -> ((TextView) detail.findViewById(R.id.tv_goods_title)).getText().toString().equals("速写本A4"));
        Screen.tap(detail.findViewById(R.id.ll_add_cart));
        // Running the main looper lets the stock dialog that the add-to-cart tap posted be shown,
        // so getLatestDialog finds it.
        shadowOf(Looper.getMainLooper()).idle();
        // Submits the dialog with whatever stock and quantity it preselects.
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_submit));

        // The user's cart goes from one line to two, so the new line is the second one, at index
        // 1.
        TestServer.await(() -> TestServer.store().where("shopcart", "umiid", AppConfig.userUmiid).size() == 2);
        List<JsonObject> cart = TestServer.store().where("shopcart", "umiid", AppConfig.userUmiid);
        assertEquals("301", Store.text(cart.get(1), "stockId"));
        assertEquals("1", Store.text(cart.get(1), "quantity"));
    }

    @Test
    public void thePointsProductsShowTheirPoints() {
        ShopTestData.signIn("13600000022");
        ShopHomeActivity home = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
        TextView first = home.findViewById(R.id.tv_point1_price);
        // The text ending in 积分 means the points prices have loaded.
        TestServer.await(() -> first.getText().toString().endsWith("积分"));
        assertEquals("500积分", first.getText().toString());
        assertEquals("800积分", ((TextView) home.findViewById(R.id.tv_point2_price)).getText().toString());
    }

    @Test
    public void theFlashSaleCountdownCountsTheDaysInItsHours() {
        ShopTestData.signIn("13600000024");
        ShopHomeActivity home = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
        TextView hours = home.findViewById(R.id.tv_hour);
        TestServer.await(() -> hours.getText().toString().matches("\\d+"));
        // Hours left are the seed's end time minus now, in milliseconds, divided by 3,600,000 and
        // truncated. For example, 30.5 hours left gives 30. The field shows whole hours that
        // include full days, so one day and six hours shows 30. The delta of 1 allows the hour to
        // roll over between rendering and this computation.
        long left = (Long.parseLong(Store.text(TestServer.store().one("shophome"), "seckillEndTime")) - System.currentTimeMillis()) / 3600_000;
        assertEquals(left, Long.parseLong(hours.getText().toString()), 1); // the seed's sale ends in more than a day
    }

    /** On a phone the home scrolled down to its products is dragged back to its banner: the lists held in it don't pull. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void scrolledToItsProductsTheHomeIsDraggedBackToItsBanner() {
        ShopTestData.signIn("13600000023");
        ShopHomeActivity home = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
        RecyclerView recommend = home.findViewById(R.id.rv_recomme);
        TestServer.await(() -> recommend.getAdapter().getItemCount() == 5);
        View scroll = home.findViewById(R.id.scroll_view);
        SmartRefreshLayout pull = home.findViewById(R.id.smart_refresh);
        // Drags up until the scroll view cannot go further down, with 20 drags at most, to reach
        // the products at the bottom.
        for (int drags = 0; scroll.canScrollVertically(1) && drags < 20; drags++) {
            Screen.drag(scroll, -400);
        }
        // Drags down until the scroll position is 0. A drag at the top can start a pull refresh,
        // so each drag waits for refreshing to end before the next.
        for (int drags = 0; scroll.getScrollY() > 0 && drags < 20; drags++) {
            Screen.drag(scroll, 400);
            TestServer.await(() -> !pull.isRefreshing());
        }
        // Reaching 0 shows that the nested lists did not take the drags and stop the page short of
        // its banner.
        assertEquals(0, scroll.getScrollY());
    }
}
