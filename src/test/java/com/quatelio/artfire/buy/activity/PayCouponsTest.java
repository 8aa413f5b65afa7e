/*
 * Runs PayActivity's coupon handling against the test server, which is started once for the class,
 * so users and orders stay between the two tests. open() builds the checkout for course 3 as a
 * single buy and returns only after the discount field is filled from the server's reply.
 * usedOnAPaidOrder spends a coupon by adding a paid order for a different course that names it.
 * The first test expires one coupon and spends another before the checkout opens, then checks the
 * best offer and the selector's list. The second spends the applied coupon while the checkout is
 * open and checks that paying is refused without a new order.
 */
package com.quatelio.artfire.buy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/** The coupon rules at checkout: only usable coupons are offered, and a coupon used meanwhile is refused. */
@RunWith(RobolectricTestRunner.class)
public class PayCouponsTest {

    /**
     * JUnit runs this once, before any test in the class, so both tests share one server and one
     * store; each signs in its own phone number so their coupons and orders stay apart.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** As BoutiqueDetailActivity opens it for a single buy of course 3 (¥199). */
    private static PayActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("crid", "3").putExtra("courseType", 1)
                .putExtra("courseName", "国画花鸟：写意牡丹").putExtra("courseInfo", "12课时").putExtra("price", "199.00");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // setup() returns before the reply that fills the discount field has arrived, so the wait
        // is needed before any test reads tv_dis_num.
        TestServer.await(() -> !((TextView) pay.findViewById(R.id.tv_dis_num)).getText().toString().isEmpty());
        return pay;
    }

    /** An order of another course that named the coupon and that the test has paid. */
    private static void usedOnAPaidOrder(JsonObject user, String couponId) {
        JsonObject order = new JsonObject();
        // Course 4 rather than 3, so the order counts only as a use of the coupon and not as
        // having bought the course being checked out.
        order.addProperty("courseid", "4");
        order.addProperty("discpid", couponId);
        // paystate 1 is set on the record that newOrder returns, which makes it a paid order that
        // has spent the coupon.
        TestServer.store().newOrder(user, order).addProperty("paystate", 1);
    }

    @Test
    public void expiredAndUsedCouponsAreNotOffered() {
        JsonObject user = BuyTestData.signIn("13700000031", true);
        // An invalidtime given in epoch milliseconds at a fixed instant the test treats as past,
        // so the 八折券 counts as expired.
        TestServer.store().byId("coupons", "couponid", BuyTestData.couponId("八折券")).addProperty("invalidtime", 1700000000000L);
        usedOnAPaidOrder(user, BuyTestData.couponId("课程购买券"));
        PayActivity pay = open();
        // With the 八折券 expired and the 课程购买券 spent, the ¥20 reduction is the best coupon left,
        // shown as "-20.00元".
        assertEquals("-20.00元", ((TextView) pay.findViewById(R.id.tv_dis_num)).getText().toString());

        Screen.tap(pay.findViewById(R.id.ll_dis_compon));
        // The tap only records the start, so the selector is built by hand from the recorded
        // intent.
        SelectDiscouponActivity select = Robolectric.buildActivity(SelectDiscouponActivity.class,
                shadowOf(pay).getNextStartedActivity()).setup().get();
        ListView list = select.findViewById(R.id.lv_select_dis);
        assertEquals(1, list.getAdapter().getCount()); // the ¥20 reduction alone
    }

    @Test
    public void aCouponUsedMeanwhileIsRefused() {
        JsonObject user = BuyTestData.signIn("13700000032", true);
        PayActivity pay = open();
        // Nothing spent yet, so the 课程购买券 is applied and the field shows "50.00购买".
        assertEquals("50.00购买", ((TextView) pay.findViewById(R.id.tv_dis_num)).getText().toString());
        usedOnAPaidOrder(user, BuyTestData.couponId("课程购买券")); // paid elsewhere while this checkout was open
        // The order count before paying; an unchanged count afterwards shows that no order was
        // made.
        int before = BuyTestData.orders().size();

        Screen.tap(pay.findViewById(R.id.tv_pay));
        // The refusal shows up only as a toast after the server answers, so the test waits for
        // that text instead of a fixed delay.
        TestServer.await(() -> "优惠券不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, BuyTestData.orders().size());
    }
}
