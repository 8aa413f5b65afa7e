/*
 * Checks VipActivity: the membership state of a signed-in user, the text of the first plan card,
 * and paying for a plan. Paying reaches the WeChat call, which fails here because the app is not
 * installed, so the order stays unpaid; the test then marks the order paid in the store and posts
 * the RecordItem("vip") event that a finished payment sends, and waits for the success toast.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.note.activity.NoteTestUser;
import com.quatelio.artfire.recordCourse.event.RecordItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void aSignedInUserSeesHisMembership() {
        // Signs in as an account whose membership is not open, so the state text is expected to
        // say so.
        NoteTestUser.signIn("13900000941");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        TextView state = vip.findViewById(R.id.tv_is_vip);
        TestServer.await(() -> state.getText().length() > 0);
        assertEquals("未开通会员", state.getText().toString());
    }

    @Test
    public void aPlanShowsItsTitlePricesAndTagOnItsCard() {
        // No sign-in is made here, as the plans load without it.
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView plans = vip.findViewById(R.id.rv_vip);
        TestServer.await(() -> plans.getChildCount() > 0);
        View plan = plans.getChildAt(0);
        // Expected texts, in the same order as the ids below they are read from.
        String[] texts = {"30天", "月度会员", "¥30", "原价¥45"};
        int[] ids = {R.id.tv_top, R.id.tv_title, R.id.tv_new_price, R.id.tv_old_price};
        for (int i = 0; i < ids.length; i++) {
            TextView text = plan.findViewById(ids[i]);
            assertEquals(texts[i], text.getText().toString());
            // A view can hold the right text yet be hidden or squeezed to nothing, so each must
            // also be shown with a non-zero size.
            assertTrue(texts[i] + " is shown with a size", text.isShown() && text.getWidth() > 0 && text.getHeight() > 0);
        }
        // the card VipAdapter colours holds the plan's words
        assertEquals(plan.findViewById(R.id.ll_child_parent), plan.findViewById(R.id.tv_title).getParent());
    }

    @Test
    public void payingForAPlanLeavesItUnpaidUntilWeChatReportsThePayment() {
        HomeTestUser.signIn();
        // The same list is read again after paying to find the new order, so the test relies on it
        // being the store's live list.
        List<JsonObject> orders = TestServer.store().all("orders");
        int before = orders.size();
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        TextView remark = vip.findViewById(R.id.tv_vip_remark);
        TestServer.await(() -> remark.getText().length() > 0);
        // The remark must match the "buyWhat" field of the store's single "vippage" record.
        assertEquals(TestServer.store().one("vippage").get("buyWhat").getAsString(), remark.getText().toString());

        Screen.tap(vip.findViewById(R.id.tv_go_pay));
        // the order's reply hands the payment to WeChat, which is not installed here
        TestServer.await(() -> ShadowLog.getLogsForTag("VipActivity").stream().anyMatch(log -> log.msg.equals("调用fail")));
        // The order just placed is the last one in the list, for plan "1", and still unpaid.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("1", order.get("vpid").getAsString());
        assertEquals(0, order.get("paystate").getAsInt());

        // the paid path, only here: the test pays the order in the stand-in and delivers WeChat's answer
        order.addProperty("paystate", 1);
        // Posting the event makes the activity check the order again, now reported paid, which
        // ends in the success toast.
        EventBus.getDefault().post(new RecordItem("vip"));
        TestServer.await(() -> "订单支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
