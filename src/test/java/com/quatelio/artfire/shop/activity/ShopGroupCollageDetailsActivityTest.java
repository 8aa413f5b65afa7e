/*
 * Covers the group page reached from a paid group-opening order. openedGroup signs in, orders
 * stock 201 as orderType 3, and sets paystate on the returned order object, which the server then
 * serves. It then opens the order detail and waits for the in-group status before tapping 拼团详情.
 * The group activity is built from the intent that tap started. The test waits for the product
 * name before checking the missing-buyer text and the share popup.
 */
package com.quatelio.artfire.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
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

import stubs.server.Store;

/** A group-buy the user opened and paid: its order opens the group, which lacks one buyer and invites friends. */
@RunWith(RobolectricTestRunner.class)
public class ShopGroupCollageDetailsActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Casts the found view to TextView, so an id that names some other kind of view throws
     * ClassCastException.
     */
    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A fresh user of this phone opens a group and pays its order; the order's 拼团详情 opens the group page. */
    public static ShopGroupCollageDetailsActivity openedGroup(String phone) throws Exception {
        ShopTestData.signIn(phone);
        // Arguments are key/value pairs for the order; orderType 3 opens a new group.
        JsonObject order = ShopTestData.order("orderType", "3", "stockId", "201", "quantity", "1"); // open a group
        order.addProperty("paystate", 1); // the test pays it, as WeChat would
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopOrderDetailActivity.class)
                .putExtra("orderId", Store.text(order, "orderId")).putExtra("isPay", false);
        ShopOrderDetailActivity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class, intent).setup().get();
        // This status only appears once the paid group order has loaded, so the 拼团详情 tap below
        // acts on loaded data.
        TestServer.await(() -> shown(detail, R.id.tv_complete_layout).equals("拼团中，待成团后发货"));
        Screen.tap(detail.findViewById(R.id.tv_group_detail));
        return Robolectric.buildActivity(ShopGroupCollageDetailsActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    @Test
    public void anOpenedGroupInvitesFriends() throws Exception {
        ShopGroupCollageDetailsActivity group = openedGroup("13600000251");
        // The product name showing marks the group's data as loaded before the other texts are
        // read.
        TestServer.await(() -> shown(group, R.id.course_name).equals("水彩颜料12色"));
        assertEquals("还差1人拼团成功", shown(group, R.id.tv_has_person));
        assertEquals("邀请好友参团", shown(group, R.id.go_group));
        Screen.tap(group.findViewById(R.id.go_group));
        // Reads the popup most recently shown in the application, which the invite tap should have
        // opened.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
    }
}
