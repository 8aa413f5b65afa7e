/*
 * Drives the coupon list screen against the shared test server and checks what its tabs show. Each
 * test signs in a phone whose seeded coupons the screen loads, builds ShopDisCouponActivity, and
 * takes the ListView of the first fragment. It then waits with TestServer.await until rows arrive
 * before reading them. Some tests change the server store before launch, either by placing an
 * order that consumes a coupon or by adding copies of a coupon. Others follow 立即使用 into
 * ShopUseCouponActivity through the intent the tap started, or recreate the activity and switch to
 * the third tab.
 */
package com.quatelio.artfire.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.google.gson.JsonObject;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.Store;

/** My coupons: the unused tab lists the user's coupons; using one lists the products it covers. */
@RunWith(RobolectricTestRunner.class)
public class ShopDisCouponActivityTest {

    /**
     * Runs once for the class, so that signIn, store() and await in every test have a running
     * server to reach.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void anUnusedCouponListsTheProductsItCovers() {
        // Signing in sets AppConfig.userUmiid, the user whose coupons the screen requests and
        // whose store rows later tests filter on.
        ShopTestData.signIn("13600000211");
        ShopDisCouponActivity coupons = Robolectric.buildActivity(ShopDisCouponActivity.class).setup().get();
        // The first fragment in the manager is the first tab's page, the unused coupons. Its view
        // exists because setup() drives the activity to resumed.
        ListView unused = coupons.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_discoupon);
        // Rows come back asynchronously. Awaiting exactly two children makes getChildAt(1) below a
        // valid index.
        TestServer.await(() -> unused.getChildCount() == 2);
        View second = unused.getChildAt(1);
        assertEquals("素描九折券", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        // ShopTestData.validity formats the two epoch-millisecond bounds the same way the row
        // does, so the expected text is not written out by hand.
        assertEquals(ShopTestData.validity(1767225600000L, 1830268800000L), ((TextView) second.findViewById(R.id.tv_date)).getText().toString());

        // The click only records an intent. The next line builds the use screen from that intent,
        // so the coupon passed in its extras reaches the new activity.
        second.findViewById(R.id.tv_use).performClick();
        ShopUseCouponActivity use = Robolectric.buildActivity(ShopUseCouponActivity.class,
                shadowOf(coupons).getNextStartedActivity()).setup().get();
        RecyclerView products = use.findViewById(R.id.recycle_view);
        // Both the count and a bound holder are awaited. The count can be right before layout has
        // bound the row, and until then findViewHolderForAdapterPosition returns null.
        TestServer.await(() -> products.getAdapter().getItemCount() == 1 && products.findViewHolderForAdapterPosition(0) != null);
        assertEquals("素描铅笔套装", ((TextView) products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_shop_name)).getText().toString());
    }

    /** 画材满减券 covers 素描铅笔套装 (VIP ¥35.00) and two products without a VIP price, which show none. */
    @Test
    public void aProductWithoutAVipPriceShowsNone() {
        ShopTestData.signIn("13600000213");
        ShopDisCouponActivity coupons = Robolectric.buildActivity(ShopDisCouponActivity.class).setup().get();
        ListView unused = coupons.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_discoupon);
        TestServer.await(() -> unused.getChildCount() == 2);
        Screen.tap(unused.getChildAt(0).findViewById(R.id.tv_use));
        ShopUseCouponActivity use = Robolectric.buildActivity(ShopUseCouponActivity.class,
                shadowOf(coupons).getNextStartedActivity()).setup().get();
        RecyclerView products = use.findViewById(R.id.recycle_view);
        // Position 1 must also be bound, because the check below reads its view.
        TestServer.await(() -> products.getAdapter().getItemCount() == 3 && products.findViewHolderForAdapterPosition(1) != null);
        assertEquals("¥35.00", ((TextView) products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_vip_price)).getText().toString());
        // isShown is false if the price view or any ancestor is not visible, so this holds however
        // the row hides it.
        assertFalse(products.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_vip_price).isShown());
    }

    @Test
    public void aCouponAnOrderUsedLeavesTheUsersUnusedOnes() throws Exception {
        ShopTestData.signIn("13600000212");
        String used = "";
        // Scans the user's coupons and keeps the couponId of the one titled 素描九折券. For any other
        // title the ternary leaves used as it was.
        for (JsonObject mine : TestServer.store().where("shopcoupons", "umiid", AppConfig.userUmiid)) {
            used = Store.text(mine, "title").equals("素描九折券") ? Store.text(mine, "couponId") : used;
        }
        // The order carries that coupon as couponsId, which should leave 画材满减券 as the only unused
        // coupon.
        ShopTestData.order("couponsId", used);
        ShopDisCouponActivity coupons = Robolectric.buildActivity(ShopDisCouponActivity.class).setup().get();
        ListView unused = coupons.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_discoupon);
        TestServer.await(() -> unused.getChildCount() > 0);
        // The adapter count counts every row, not only the laid-out children, so a second row
        // would fail here even if it were off screen.
        assertEquals(1, unused.getAdapter().getCount());
        assertEquals("画材满减券", ((TextView) unused.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** The screen made anew (turned, process death): its 已失效 tab still lists the expired coupon alone. */
    @Test
    public void theInvalidTabKeepsItsCouponsWhenTheScreenIsMadeAnew() {
        ShopTestData.signIn("13600000214");
        ActivityController<ShopDisCouponActivity> controller = Robolectric.buildActivity(ShopDisCouponActivity.class).setup();
        // recreate tears the activity down and builds a new one from saved state, as rotation
        // does. get() must therefore be called after it to reach the new instance.
        controller.recreate();
        ShopDisCouponActivity coupons = controller.get();
        ViewPager pager = coupons.findViewById(R.id.view_pager_dis);
        // The tab layout's child 0 is the strip that holds the tab views, and its child 2 is the
        // third tab, 已失效.
        Screen.tap(((ViewGroup) ((ViewGroup) coupons.findViewById(R.id.tab_layout_dis)).getChildAt(0)).getChildAt(2));
        // instantiateItem returns the fragment the pager already holds for position 2, so this is
        // the list the tap just selected.
        ListView invalid = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView().findViewById(R.id.lv_discoupon);
        TestServer.await(() -> invalid.getChildCount() > 0);
        assertEquals(1, invalid.getAdapter().getCount());
        assertEquals("过期立减券", ((TextView) invalid.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** On a phone, 25 unused coupons: dragging the list brings in the later pages, and the last coupon's 立即使用 is tapped. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void theCouponsPastTheFirstScreenCanBeUsed() {
        ShopTestData.signIn("13600000213");
        // The user's first coupon serves as the template for the copies.
        JsonObject mine = TestServer.store().where("shopcoupons", "umiid", AppConfig.userUmiid).get(0);
        // i runs from 3 to 25, adding 23 copies. With the user's two seeded coupons that makes 25.
        for (int i = 3; i <= 25; i++) {
            JsonObject more = mine.deepCopy();
            // Removing couponId keeps a copy from carrying the template's id into the store.
            more.remove("couponId");
            TestServer.store().add("shopcoupons", "couponId", more);
        }
        ShopDisCouponActivity coupons = Robolectric.buildActivity(ShopDisCouponActivity.class).setup().get();
        View page = coupons.getSupportFragmentManager().getFragments().get(0).getView();
        ListView unused = page.findViewById(R.id.lv_discoupon);
        // The first load shows 10 coupons, so the rest must be pulled in by loading more.
        TestServer.await(() -> unused.getAdapter().getCount() == 10);
        // Each upward drag of 400 px asks the refresh layout to load the next page. The wait for
        // loading to end stops the next drag from starting a load while one is running. With pages
        // of 10, counts go 10, 20, 25, and the cap of 30 drags ends the loop if loading never
        // brings all 25.
        for (int i = 0; i < 30 && unused.getAdapter().getCount() < 25; i++) {
            Screen.drag(page.findViewById(R.id.smartrefresh), -400);
            TestServer.await(() -> !((com.scwang.smartrefresh.layout.SmartRefreshLayout) page.findViewById(R.id.smartrefresh)).isLoading());
        }
        assertEquals(25, unused.getAdapter().getCount());
        Screen.tap(unused.getChildAt(24).findViewById(R.id.tv_use));
        // Only the target class of the started intent is checked, not its extras.
        assertEquals(ShopUseCouponActivity.class.getName(), shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());
    }
}
