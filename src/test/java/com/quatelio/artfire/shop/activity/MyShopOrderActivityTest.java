package com.quatelio.artfire.shop.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.shop.fragment.MyShopOrderFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

/** My orders: the 待支付 tab lists the unpaid order, whose row cancels it. */
@RunWith(RobolectricTestRunner.class)
public class MyShopOrderActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theUnpaidTabListsTheOrderAndItsRowCancelsIt() throws Exception {
        ShopTestData.signIn("13600000031");
        JsonObject order = ShopTestData.order();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyShopOrderActivity.class).putExtra("position", 1);
        MyShopOrderActivity orders = Robolectric.buildActivity(MyShopOrderActivity.class, intent).setup().get();
        RecyclerView list = null;
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyShopOrderFragment && "1".equals(fragment.getArguments().getString("type"))) {
                list = fragment.getView().findViewById(R.id.recycle_view);
            }
        }
        RecyclerView rows = list;
        TestServer.await(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);

        TextView cancel = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_comment_cancel);
        assertEquals("取消订单", cancel.getText().toString());
        Screen.tap(cancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        TestServer.await(() -> Store.text(order, "orderStatus").equals("4"));
    }
}
