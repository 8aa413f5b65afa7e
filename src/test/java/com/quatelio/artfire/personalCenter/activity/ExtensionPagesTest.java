/*
 * Robolectric tests of the pages behind the promotion centre. promoter() signs in a fresh user and
 * makes it the app user. order() adds a promoteorders row for a promoter with commission 9.9,
 * invite reward 2.5, course id 7 and the given title. The tests seed these rows, open each page
 * and wait for its header or list before checking its texts and the intents that taps start. They
 * cover the invite page and its chain to an invitee's orders, the seeded invitee, the level page,
 * the order list and a customer's detail.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The promotion centre's pages: invited promoters and their reward orders, the levels, the promotion orders. */
@RunWith(RobolectricTestRunner.class)
public class ExtensionPagesTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static String promoter(String phone) {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser(phone));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        return AppConfig.userUmiid;
    }

    private static void order(String promoter, String title) {
        JsonObject order = new JsonObject();
        order.addProperty("promoterumiid", promoter);
        order.addProperty("umiid", "1");
        // The headers echo these amounts: 9.9 as the promotion commission and 2.5, shown as 2.50
        // on the invite page, as the invite reward.
        order.addProperty("earnMoney", 9.9);
        order.addProperty("rewardMoney", 2.5);
        // The time is the current millisecond count stored as a string.
        order.addProperty("time", String.valueOf(System.currentTimeMillis()));
        order.addProperty("moduleType", 1);
        order.addProperty("courseType", 1);
        // courseId 7 is the crid the orders page later opens.
        order.addProperty("courseId", 7);
        order.addProperty("title", title);
        TestServer.store().add("promoteorders", "id", order);
    }

    private static String shown(android.app.Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void theInvitedPromotersLeadToTheOrdersTheyBrought() {
        String me = promoter("13900000821");
        // The invitee is created but not signed in, so the app user stays the inviter.
        String invited = TestServer.store().newUser("13900000822").get("umiid").getAsString();
        JsonObject promoter = new JsonObject();
        promoter.addProperty("umiid", invited);
        // The promoters row ties the invitee to this user through the inviter field.
        promoter.addProperty("inviter", me);
        TestServer.store().add("promoters", "id", promoter);
        // The invitee has one order, so the reward on the pages below is 2.50.
        order(invited, "色彩进阶");

        ExtensionPageActivity page = Robolectric.buildActivity(ExtensionPageActivity.class,
                new Intent().putExtra("shareUrl", "http://invite")).setup().get();
        // The invite count in the header is the load signal.
        TestServer.await(() -> shown(page, R.id.tv_invite_num).equals("我已邀请1人"));
        Screen.tap(page.findViewById(R.id.tv_more));
        ExtensionAddInviteActivity invites = Robolectric.buildActivity(ExtensionAddInviteActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        TestServer.await(() -> shown(invites, R.id.tv_top_desc).startsWith("共1个邀请"));
        // 2.50 is the one order's rewardMoney, shown in the header.
        assertTrue(shown(invites, R.id.tv_top_desc).contains("2.50"));
        // the row counts the invitee's orders as the header does
        TestServer.await(() -> HomeTestUser.texts(invites.findViewById(R.id.recyce_view)).contains("我的邀请奖金:2.50元"));

        // onItemClick is called directly for row 0, the only invitee.
        invites.onItemClick(0);
        Intent rewards = shadowOf(invites).getNextStartedActivity();
        // targetUmiid tells the reward orders page whose orders to list.
        assertEquals(invited, rewards.getStringExtra("targetUmiid"));
        ExtensionInviteRewardOrderActivity orders = Robolectric.buildActivity(ExtensionInviteRewardOrderActivity.class, rewards).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyce_view);
        TestServer.await(() -> list.getChildCount() > 0);
        // startsWith with 2.5 matches the reward whether it prints as 2.5 or 2.50.
        assertTrue(shown(orders, R.id.tv_top_desc).startsWith("共1笔订单，获得邀请奖励金2.5"));
        assertTrue(HomeTestUser.texts(list).contains("色彩进阶"));
    }

    @Test
    public void theSeededPromotersInviteeIsListedByName() {
        // The seeded home user is a promoter with one invitee, who is listed by name.
        HomeTestUser.signIn();
        ExtensionPageActivity page = Robolectric.buildActivity(ExtensionPageActivity.class,
                new Intent().putExtra("shareUrl", "http://invite")).setup().get();
        TestServer.await(() -> shown(page, R.id.tv_invite_num).equals("我已邀请1人"));
        page.findViewById(R.id.tv_more).performClick();
        ExtensionAddInviteActivity invites = Robolectric.buildActivity(ExtensionAddInviteActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        RecyclerView list = invites.findViewById(R.id.recyce_view);
        TestServer.await(() -> list.getChildCount() > 0);
        assertTrue(HomeTestUser.texts(list).contains("周墨"));
    }

    @Test
    public void tenOrdersMakeTheSecondLevel() {
        String me = promoter("13900000823");
        // Ten orders reach the second level, 推广达人, with its 5% commission raise.
        for (int i = 0; i < 10; i++) {
            order(me, "素描入门");
        }
        ExtensionOfficerRankActivity rank = Robolectric.buildActivity(ExtensionOfficerRankActivity.class).setup().get();
        // An empty rank name means the level has not loaded yet.
        TestServer.await(() -> shown(rank, R.id.tv_rank_name).length() > 0);
        assertEquals("推广达人", shown(rank, R.id.tv_rank_name));
        assertEquals("佣金提升5%", shown(rank, R.id.tv_level_desc));
        ViewGroup card = rank.findViewById(R.id.cv_explain); // the next level's card holds its words
        // A height above zero shows the card was laid out.
        assertTrue(card.getHeight() > 0 && card.findViewById(R.id.tv_level_desc) != null);
    }

    @Test
    public void thePromotionOrdersOpenTheCourseSold() {
        // The order's commission of 9.9 and course id 7 are what the asserts below check.
        order(promoter("13900000824"), "水彩写生");
        ExtensionCenterOrderActivity orders = Robolectric.buildActivity(ExtensionCenterOrderActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyce_view);
        TestServer.await(() -> list.getChildCount() > 0);
        assertTrue(shown(orders, R.id.tv_top_desc).startsWith("共1笔订单，获得推广佣金9.9"));
        assertTrue(HomeTestUser.texts(list).contains("水彩写生"));
        // Position 0 is the single order, and its intent carries course id 7 as the string crid.
        orders.onPositionClick(0);
        assertEquals("7", shadowOf(orders).getNextStartedActivity().getStringExtra("crid"));
    }

    @Test
    public void aCustomersDetailShowsHisOrdersAndFollowsHim() {
        String me = promoter("13900000825");
        String customer = TestServer.store().newUser("13900000826").get("umiid").getAsString();
        // Customer 101's seeded row is copied with its other fields kept, then bound to this
        // promoter and the new customer under a new name.
        JsonObject row = TestServer.store().byId("customers", "umiid", "101").deepCopy();
        row.addProperty("promoterumiid", me);
        row.addProperty("umiid", customer);
        row.addProperty("userName", "吴桐");
        TestServer.store().add("customers", "id", row);

        ExtensionClientDetailActivity detail = Robolectric.buildActivity(ExtensionClientDetailActivity.class,
                new Intent().putExtra("targetUmiid", customer)).setup().get();
        // The customer's name shows once the detail has loaded.
        TestServer.await(() -> shown(detail, R.id.tv_name).equals("吴桐"));
        assertEquals("198.00元", shown(detail, R.id.tv_order_money));
        assertEquals("30天", shown(detail, R.id.tv_protect_time));
        // a bound customer's card shows his protection and validity, the lost customer's card (its reason) stays hidden
        assertTrue(detail.findViewById(R.id.tv_protect_time).isShown() && !detail.findViewById(R.id.tv_reasion).isShown());
        // The customer is not followed yet, so the button offers 关注.
        assertEquals("关注", shown(detail, R.id.tv_chat));

        detail.findViewById(R.id.tv_chat).performClick();
        // One follows row from this promoter shows that the follow was stored, and the button then
        // turns to 发私信.
        TestServer.await(() -> TestServer.store().where("follows", "umiid", me).size() == 1);
        assertEquals("发私信", shown(detail, R.id.tv_chat));
        assertEquals(customer, TestServer.store().where("follows", "umiid", me).get(0).get("targetumiid").getAsString());
    }
}
