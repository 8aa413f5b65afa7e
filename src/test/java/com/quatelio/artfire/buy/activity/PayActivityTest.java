/*
 * Drives PayActivity under Robolectric against TestServer. Each test signs in a new user and opens
 * the checkout with the extras a calling page would pass. It then checks the shown price and the
 * order record the server stores. Without WeChat, a press on pay ends with the activity logging
 * 调用fail under the tag CoursePayAct. To go further, a test sets paystate on the stored order and
 * posts a RecordItem, after which the checkout starts the success, fail or group page.
 */
package com.quatelio.artfire.buy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.personalCenter.activity.GroupCollageDetailsActivity;
import com.quatelio.artfire.recordCourse.event.RecordItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubs.server.Store;

/** Checkout: coupons from the stand-in, the order it keeps unpaid, WeChat's answer and the result pages. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    /**
     * Each test signs in a different phone number, so the orders and coupons it reads through
     * BuyTestData are its own.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** As BoutiqueDetailActivity opens it for a single buy of course 3 (¥199). */
    private static PayActivity open(String crid, String price) {
        // Course 3 at "199.00", courseType 1; the course name given here is what the result pages
        // later show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("crid", crid).putExtra("courseType", 1)
                .putExtra("courseName", "国画花鸟：写意牡丹").putExtra("courseInfo", "12课时").putExtra("price", price);
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    private static String shown(PayActivity pay, int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }

    /** Pays: the order appears on the stand-in and WeChat (absent) has answered. */
    private static JsonObject pay(PayActivity pay) {
        // The count taken before the press is the index of the new order, which assumes a user's
        // orders are listed in the order they were added.
        int before = BuyTestData.orders().size();
        pay.findViewById(R.id.tv_pay).performClick();
        // Both must hold: the order exists in the store and the activity has logged 调用fail, its
        // outcome when WeChat cannot be reached.
        TestServer.await(() -> BuyTestData.orders().size() > before
                && ShadowLog.getLogsForTag("CoursePayAct").stream().anyMatch(l -> l.msg.equals("调用fail")));
        return BuyTestData.orders().get(before);
    }

    @Test
    public void theBestCouponLowersThePriceAndTheOrderStaysUnpaid() {
        // pay() waits for a 调用fail log, so clearing first keeps a line from an earlier test from
        // ending that wait at once.
        ShadowLog.clear();
        BuyTestData.signIn("13700000001", true);
        PayActivity pay = open("3", "199.00");
        // The checkout picks the best coupon on its own: for ¥199 the 课程购买券 takes ¥149 off,
        // leaving ¥50.00.
        TestServer.await(() -> shown(pay, R.id.tv_need_to_pay_num).equals("¥50.00"));
        assertEquals("已优惠:¥149.00", shown(pay, R.id.tv_hav_discou));

        JsonObject order = pay(pay);
        assertEquals("3", Store.text(order, "courseid"));
        // The order names the applied coupon by its id in discpid.
        assertEquals(BuyTestData.couponId("课程购买券"), Store.text(order, "discpid"));
        // Without WeChat nothing pays the order: paystate stays "0", no result page starts and the
        // checkout stays open.
        assertEquals("0", Store.text(order, "paystate"));
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aPaymentWeChatReportsIsConfirmedWithTheServerAndShowsSuccess() {
        ShadowLog.clear();
        BuyTestData.signIn("13700000002", false);
        PayActivity pay = open("3", "199.00");
        JsonObject order = pay(pay);
        // Setting paystate on the returned record marks the order paid in the store before the
        // checkout asks about it.
        order.addProperty("paystate", 1); // the test pays it, as WeChat would
        EventBus.getDefault().post(new RecordItem("course")); // what WXPayEntryActivity posts for errCode 0
        TestServer.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        // The success page is built from the intent the checkout started, to check that the course
        // name travels with it.
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, next).setup().get();
        assertEquals("国画花鸟：写意牡丹", ((TextView) success.findViewById(R.id.tv_trade_name)).getText().toString());
    }

    @Test
    public void anOrderTheServerDoesNotConfirmShowsTheFailPage() {
        ShadowLog.clear();
        BuyTestData.signIn("13700000003", false);
        PayActivity pay = open("3", "199.00");
        pay(pay);
        EventBus.getDefault().post(new RecordItem("course"));
        TestServer.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayFailActivity.class.getName(), next.getComponent().getClassName());
        PayFailActivity fail = Robolectric.buildActivity(PayFailActivity.class, next).setup().get();
        assertEquals("国画花鸟：写意牡丹", ((TextView) fail.findViewById(R.id.tv_trade_name)).getText().toString());
        fail.findViewById(R.id.tv_back).performClick();
        assertTrue(fail.isFinishing());
    }

    /** Picks a coupon on SelectDiscouponActivity (or none) and hands the result back to the checkout. */
    private static void choose(PayActivity pay, int row) {
        // The coupon row starts SelectDiscouponActivity. Its intent is taken off the queue and
        // that activity is built from it.
        pay.findViewById(R.id.ll_dis_compon).performClick();
        Intent pick = shadowOf(pay).getNextStartedActivity();
        SelectDiscouponActivity select = Robolectric.buildActivity(SelectDiscouponActivity.class, pick).setup().get();
        // A negative row presses the no-coupon button. Otherwise the row's view is built from the
        // adapter and clicked with the row as both position and id.
        if (row < 0) {
            select.findViewById(R.id.tv_no_use).performClick();
        } else {
            ListView list = select.findViewById(R.id.lv_select_dis);
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        }
        assertTrue(select.isFinishing());
        // receiveResult feeds the picker's result code and intent to the checkout's
        // onActivityResult, matched to the pick intent.
        shadowOf(pay).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    @Test
    public void aCouponPickedOnTheListChangesThePriceAndTheOrder() {
        ShadowLog.clear();
        BuyTestData.signIn("13700000004", true);
        PayActivity pay = open("3", "199.00");
        TestServer.await(() -> shown(pay, R.id.tv_need_to_pay_num).equals("¥50.00"));
        // Row 1 is 八折券: 199 × 0.8 = 159.20, so the order must carry price 159.2 and that coupon's
        // id.
        choose(pay, 1); // 八折券
        assertEquals("8折", shown(pay, R.id.tv_dis_num));
        assertEquals("¥159.20", shown(pay, R.id.tv_need_to_pay_num));
        JsonObject order = pay(pay);
        assertEquals(BuyTestData.couponId("八折券"), Store.text(order, "discpid"));
        assertEquals(159.2, order.get("price").getAsDouble(), 0.001);
        assertEquals("0", Store.text(order, "paystate"));
    }

    @Test
    public void noCouponPaysTheFullPrice() {
        ShadowLog.clear();
        BuyTestData.signIn("13700000005", true);
        PayActivity pay = open("3", "199.00");
        TestServer.await(() -> shown(pay, R.id.tv_need_to_pay_num).equals("¥50.00"));
        // Choosing no coupon replaces the automatic pick: the full ¥199.00 is due and the order
        // has no discpid field.
        choose(pay, -1);
        assertEquals("不使用优惠券", shown(pay, R.id.tv_dis_num));
        assertEquals("¥199.00", shown(pay, R.id.tv_need_to_pay_num));
        JsonObject order = pay(pay);
        assertFalse(order.has("discpid"));
        assertEquals(199.0, order.get("price").getAsDouble(), 0.001);
    }

    @Test
    public void aReductionAboveThePriceWarnsThenTheOrderGoesToWeChatUnpaid() {
        ShadowLog.clear();
        BuyTestData.signIn("13700000006", true);
        // The ¥20 reduction exceeds the ¥9.90 price, since 9.90 − 20 = −10.10, so the amount due
        // shows ¥0.00 rather than a negative sum.
        PayActivity pay = open("1", "9.90"); // the ¥50 buying coupon can't apply; ¥20 off beats 8折
        TestServer.await(() -> shown(pay, R.id.tv_need_to_pay_num).equals("¥0.00"));
        int before = BuyTestData.orders().size();
        pay.findViewById(R.id.tv_pay).performClick();
        // No order yet: the press only opened the warning dialog, and the order is made once its
        // OK button is pressed.
        assertEquals(before, BuyTestData.orders().size());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        TestServer.await(() -> ShadowLog.getLogsForTag("CoursePayAct").stream().anyMatch(l -> l.msg.equals("调用fail")));
        JsonObject order = BuyTestData.orders().get(before);
        assertEquals(BuyTestData.couponId("满减券"), Store.text(order, "discpid"));
        assertEquals("0", Store.text(order, "paystate")); // only a test pays a priced course
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    /** As ArtListenActivity opens it for the voice column 11 (¥49), with its purchase offer (isDisc). */
    private static PayActivity openColumn() {
        // Course id 11 with courseType 4 and isDisc set; the order stores the id under columnid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("crid", "11").putExtra("courseType", 4).putExtra("isDisc", true)
                .putExtra("courseName", "西方美术史十讲").putExtra("courseInfo", "从文艺复兴到印象派").putExtra("price", "49.00");
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    @Test
    public void aVoiceColumnIsOrderedAtItsPriceAndStaysUnpaid() {
        ShadowLog.clear();
        BuyTestData.signIn("13700000007", false);
        JsonObject order = pay(openColumn());
        assertEquals("11", Store.text(order, "columnid"));
        assertEquals(49.0, order.get("price").getAsDouble(), 0.001);
        assertEquals("0", Store.text(order, "paystate"));
    }

    @Test
    public void aPaidColumnHandsOutItsRedPack() {
        ShadowLog.clear();
        BuyTestData.signIn("13700000008", false);
        PayActivity pay = openColumn();
        pay(pay).addProperty("paystate", 1); // the test pays it, as WeChat would
        EventBus.getDefault().post(new RecordItem("course"));
        TestServer.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // The dialog in view before the success page opens is kept, so the wait can tell a newly
        // shown dialog from it.
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(PaySuccessActivity.class, shadowOf(pay).getNextStartedActivity()).setup();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && !TestServer.store().where("coupons", "umiid", AppConfig.userUmiid).isEmpty());
        JsonObject coupon = TestServer.store().where("coupons", "umiid", AppConfig.userUmiid).get(0);
        assertEquals("11", Store.text(coupon, "redpack"));
        assertEquals("专栏红包", Store.text(coupon, "title"));
    }

    /** As a course's group pages open the checkout for course 4 (¥49) at its group price: groupType 1 opens a group, 2 joins openGroupId. */
    private static PayActivity groupBuy(String groupType, String openGroupId) {
        // The price extra is the group price; isJoinGroup marks a group buy, and openGroupId is
        // null when a group is being opened.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("crid", "4").putExtra("courseType", 1).putExtra("courseName", "色彩静物：瓶罐与水果").putExtra("price", "19.90")
                .putExtra("isJoinGroup", true).putExtra("groupType", groupType).putExtra("openGroupId", openGroupId);
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    /** Pays the order as WeChat would: the checkout goes on to the group's page, shown once its progress is in. */
    private static GroupCollageDetailsActivity paidGroup(PayActivity pay, JsonObject order) {
        // A paid group order leads the checkout to GroupCollageDetailsActivity rather than the
        // success page. The page is awaited until tv_has_person shows the group's progress.
        order.addProperty("paystate", 1);
        EventBus.getDefault().post(new RecordItem("course"));
        TestServer.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(GroupCollageDetailsActivity.class.getName(), next.getComponent().getClassName());
        GroupCollageDetailsActivity page = Robolectric.buildActivity(GroupCollageDetailsActivity.class, next).setup().get();
        TestServer.await(() -> ((TextView) page.findViewById(R.id.tv_has_person)).getText().length() > 0);
        return page;
    }

    @Test
    public void aGroupIsOpenedAndJoinedAtTheGroupPriceAndFillsOncePaid() {
        // a group of course 4 that did not fill in time: its group price (¥19.90, for two) stays on offer
        JsonObject failed = TestServer.store().byId("groupjoins", "joinid", "1").deepCopy();
        // With joinid removed, store.add gives this group a new id, so group 1 stays as it was.
        failed.remove("joinid");
        failed.addProperty("courseid", 4);
        failed.addProperty("spellprice", "19.90");
        failed.addProperty("spellnum", 2);
        failed.addProperty("spellstatus", 3);
        TestServer.store().add("groupjoins", "joinid", failed);
        ShadowLog.clear();
        BuyTestData.signIn("13700000011", false);
        // The first user opens a group (groupType 1) and pays 19.9, filling one of two places, so
        // the page reads 还差1人拼团成功.
        PayActivity open = groupBuy("1", null);
        JsonObject opened = pay(open);
        assertEquals(19.9, opened.get("price").getAsDouble(), 0.001);
        GroupCollageDetailsActivity group = paidGroup(open, opened);
        assertEquals("还差1人拼团成功", ((TextView) group.findViewById(R.id.tv_has_person)).getText().toString());

        // Cleared again so the first user's 调用fail line cannot end the second user's wait in
        // pay().
        ShadowLog.clear();
        BuyTestData.signIn("13700000012", false);
        // The second user joins the group by the joinid the group page was opened with. After
        // paying, the group of two is full and reads 拼团成功.
        PayActivity join = groupBuy("2", group.getIntent().getStringExtra("joinid"));
        JsonObject joined = pay(join);
        assertEquals(19.9, joined.get("price").getAsDouble(), 0.001);
        assertEquals("拼团成功", ((TextView) paidGroup(join, joined).findViewById(R.id.tv_has_person)).getText().toString());
    }
}
