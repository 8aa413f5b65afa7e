/*
 * Tests the points shop against a local test server. shown opens a screen with the user signed in
 * and waits for a given text. The first test checks that the list holds one row per stored product
 * and shows a price of 500积分. The second taps the first product, builds ShopDetailActivity from
 * the intent the tap started and waits for its title.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.shop.activity.ShopDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointShopActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Opens the screen signed in and waits until it shows text. */
    private static View shown(Class<? extends Activity> type, String text) {
        HomeTestUser.signIn();
        View screen = Robolectric.buildActivity(type).setup().get().getWindow().getDecorView();
        TestServer.await(() -> HomeTestUser.texts(screen).contains(text));
        return screen;
    }

    @Test
    public void listsTheProductsForPointsWithTheirPoints() {
        View screen = shown(PointShopActivity.class, "炭笔6支装");
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        // The adapter count must match the store's pointproducts, one row per product.
        assertEquals(TestServer.store().all("pointproducts").size(), list.getAdapter().getItemCount());
        // The bars around the price require 500积分 to be a text on its own, not part of a longer
        // one.
        assertTrue(HomeTestUser.texts(screen).contains("|500积分|"));
    }

    @Test
    public void aProductOpensItsDetail() {
        HomeTestUser.signIn();
        PointShopActivity shop = Robolectric.buildActivity(PointShopActivity.class).setup().get();
        RecyclerView list = shop.findViewById(R.id.recycle_view);
        // Waiting for a laid-out child gives Screen.tap a real view with a position to hit.
        TestServer.await(() -> list.getChildCount() > 0);
        Screen.tap(list.getChildAt(0).findViewById(R.id.cv_parent));

        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        // The detail loads its own data; the wait ends when its title matches the tapped product's
        // name, 炭笔6支装.
        TestServer.await(() -> ((TextView) detail.findViewById(R.id.tv_goods_title)).getText().toString().equals("炭笔6支装"));
    }
}
