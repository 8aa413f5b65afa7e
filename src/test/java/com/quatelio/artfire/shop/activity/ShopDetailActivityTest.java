/*
 * Drives ShopDetailActivity under Robolectric against the test server. Tests add records to the
 * store's collections, open the page, and read what it shows. open builds the page from intent,
 * which wraps mpid and an empty miid in a bundle extra, and it waits until the title shows the
 * expected name. Several tests follow the intents the page starts into the order confirmation,
 * points history, group rules and a commenter's page. One test opens and taps the page while
 * synchronized on the store.
 */
package com.quatelio.artfire.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.activity.PointDetailActivity;
import com.quatelio.artfire.personalCenter.activity.GroupJoinFlowActivity;
import com.quatelio.artfire.shop.utils.ProductSkuDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/** A product's detail as its reader sees it: his collect and cart, his points for an exchange, and the live group buys. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** As ShopDetailActivity.start opens it from the lists. */
    private static ShopDetailActivity open(String mpid, String title) {
        // setup takes the activity through create, start and resume, so the page is showing before
        // the wait.
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, intent(mpid)).setup().get();
        // The expected title appearing marks the product as loaded.
        TestServer.await(() -> shown(detail, R.id.tv_goods_title).equals(title));
        return detail;
    }

    private static Intent intent(String mpid) {
        Bundle bundle = new Bundle();
        bundle.putString("mpid", mpid);
        bundle.putString("miid", "");
        return new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("bundle", bundle);
    }

    private static String shown(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheReadersCollectAndCart() {
        // The signed-in user record supplies the umiid that the collection record is given.
        JsonObject user = ShopTestData.signIn("13600000271");
        JsonObject collect = new JsonObject();
        collect.add("umiid", user.get("umiid"));
        collect.addProperty("productId", "1");
        // The collection is added to the store before the page opens, so it can be shown on the
        // first load.
        TestServer.store().all("shopcollections").add(collect);
        ShopDetailActivity detail = open("1", "素描铅笔套装");
        assertEquals(detail.getString(R.string.string_yes_collection), shown(detail, R.id.tv_collect));
        // The cart count reads 1 even though this test adds nothing to the cart.
        assertEquals("1", shown(detail, R.id.tv_cart_sum));
    }

    /** The spec row tapped as the detail opens, before the product has come, does nothing; once it has come, it opens the specs. */
    @Test
    public void theSpecRowTappedBeforeTheProductHasComeOpensItsSpecsOnceItHas() {
        ShopDetailActivity detail;
        synchronized (TestServer.store()) { // the stand-in answers after the tap, as a slow network does
            detail = Robolectric.buildActivity(ShopDetailActivity.class, intent("1")).setup().get();
            // The tap made inside the block is not checked; what matters is that the later tap
            // still works.
            Screen.tap(detail.findViewById(R.id.ll_select_shop_type));
        }
        TestServer.await(() -> shown(detail, R.id.tv_goods_title).equals("素描铅笔套装"));
        Screen.tap(detail.findViewById(R.id.ll_select_shop_type));
        // The latest dialog must be a ProductSkuDialog and must be showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProductSkuDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pointsExchangeAProductAndLeaveTheUsersPointsAndHistory() {
        JsonObject user = ShopTestData.signIn("13600000272");
        // Gson's deepCopy keeps the pointcenter template unchanged; the copy is given this user's
        // umiid and 600 points.
        JsonObject points = TestServer.store().one("pointcenter").deepCopy();
        points.add("umiid", user.get("umiid"));
        points.addProperty("totalPoint", 600);
        TestServer.store().all("pointcenters").add(points);
        ShopDetailActivity detail = open("4", "炭笔6支装");

        Screen.tap(detail.findViewById(R.id.ll_point_exchange));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_submit).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        // The class is checked before the intent is replayed into a new confirm screen.
        assertEquals(ShopConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        ShopConfirmOrderActivity confirm = Robolectric.buildActivity(ShopConfirmOrderActivity.class, next).setup().get();
        // The confirm line shows a cost of 500 points.
        TestServer.await(() -> shown(confirm, R.id.tv_point_price).equals("- 500积分"));

        Screen.tap(confirm.findViewById(R.id.tv_go_pay));
        TestServer.await(() -> "购买订单成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = ShopTestData.orders().get(0);
        assertEquals("500", Store.text(order, "totalPoint"));
        assertEquals("0.00", Store.text(order, "payMoney"));
        // 600 less 500 leaves 100 on the record the test added, so the exchange updates that same
        // object.
        assertEquals(100, points.get("totalPoint").getAsInt());
        // the points history shows the exchange as a spend
        PointDetailActivity history = Robolectric.buildActivity(PointDetailActivity.class).setup().get();
        RecyclerView records = history.findViewById(R.id.recyce_view);
        TestServer.await(() -> records.getChildCount() > 0);
        // The newest history entry shows the 500 points as a spend.
        assertEquals(" - 500", ((TextView) records.getChildAt(0).findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void aGroupShowsOnceItsOpenerHasPaid() throws Exception {
        ShopTestData.signIn("13600000273");
        JsonObject order = ShopTestData.order("orderType", "3", "stockId", "201", "quantity", "1"); // opens a group, unpaid
        ShopDetailActivity unpaid = open("2", "水彩颜料12色");
        // The group list is read from the page opened before payment.
        assertEquals(1, ((ListView) unpaid.findViewById(R.id.group_lv)).getAdapter().getCount()); // the seeded group alone

        order.addProperty("paystate", 1); // the test pays it, as WeChat would
        // A fresh page is opened, because the first one was read before the order was paid.
        ShopDetailActivity paid = open("2", "水彩颜料12色");
        // After payment there are two groups: the seeded group plus the one this order opened.
        assertEquals(2, ((ListView) paid.findViewById(R.id.group_lv)).getAdapter().getCount());

        AppConfig.mallSpellRule = ""; // the server names no rules page: the app's own opens
        Screen.tap(paid.findViewById(R.id.tv_go_rule));
        Intent rules = shadowOf(paid).getNextStartedActivity();
        GroupJoinFlowActivity flow = Robolectric.buildActivity(GroupJoinFlowActivity.class, rules).setup().get();
        // texts collects the text on the rules page, and the step 4 string among it shows the
        // app's own group flow opened.
        assertTrue(HomeTestUser.texts(flow.getWindow().getDecorView()).contains(flow.getString(R.string.string_group_flow_4)));
    }

    /** On a phone the detail shows both its comments: the second's writer opens from his avatar. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void bothCommentsShowOnAPhone() {
        // Product 1's first review is deep-copied and given umiid "2" and another name, so the
        // product has two reviews.
        JsonObject second = TestServer.store().where("shopcomments", "productId", "1").get(0).deepCopy();
        second.addProperty("umiid", "2");
        second.addProperty("name", "王同学");
        TestServer.store().all("shopcomments").add(second);
        ShopDetailActivity detail = open("1", "素描铅笔套装");
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        TestServer.await(() -> comments.getAdapter().getItemCount() == 2);
        // findViewByPosition(1) returns the second review row, and its avatar tap starts a page
        // with umiid "2".
        Screen.tap(comments.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_head));
        assertEquals("2", shadowOf(detail).getNextStartedActivity().getStringExtra("umiid"));
    }

    /** On a phone a product with a group on, opened from the shop home, counts down to the group's end as days 天 hh:mm:ss. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void theGroupCountdownReadsAsDaysAndTime() {
        // The product is reached from the shop home's group list, so the detail page gets the
        // intent the home builds.
        ShopHomeActivity home = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
        RecyclerView groups = home.findViewById(R.id.rv_group);
        // The home must show exactly one group row before it is tapped.
        TestServer.await(() -> groups.getChildCount() == 1);
        Screen.tap(groups.getChildAt(0).findViewById(R.id.ll_parent));
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The seconds field having text marks the countdown as filled in.
        TestServer.await(() -> shown(detail, R.id.tv_second).length() > 0);
        // The "|" characters are stripped so the countdown's pieces read as one string, such as
        // 3天04:05:06.
        String countdown = HomeTestUser.texts(detail.findViewById(R.id.ll_time)).replace("|", "");
        // The countdown itself is the failure message, so a mismatch shows what was read.
        assertTrue(countdown, countdown.matches("\\d+天\\d{2}:\\d{2}:\\d{2}"));
    }
}
