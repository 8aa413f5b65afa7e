/*
 * Collects a product from its detail page and then checks that the collection screen lists it. The
 * detail intent wraps mpid "1" and an empty miid in a Bundle extra named bundle. Collection is
 * confirmed three ways: the label's text, the store's shopcollections records for the user, and
 * the single row on ShopCollectionActivity.
 */
package com.quatelio.artfire.shop.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A product collected on its detail page is listed among the collected products. */
@RunWith(RobolectricTestRunner.class)
public class ShopCollectionActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void aCollectedProductIsListed() {
        ShopTestData.signIn("13600000071");
        Bundle bundle = new Bundle();
        bundle.putString("mpid", "1");
        bundle.putString("miid", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("bundle", bundle);
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
        TextView collect = detail.findViewById(R.id.tv_kill_collect); // a seckill product
        // The label is checked only after the title shows the product name, so it is read from the
        // loaded product.
        TestServer.await(() -> ((TextView) detail.findViewById(R.id.tv_goods_title)).getText().toString().equals("素描铅笔套装"));
        assertEquals("收藏", collect.getText().toString());
        // The tap goes to the enclosing ll_kill_collect layout, not to the label that is read.
        Screen.tap(detail.findViewById(R.id.ll_kill_collect));
        TestServer.await(() -> collect.getText().toString().equals(detail.getString(R.string.string_yes_collection)));
        // Exactly one record for this user remains after the single tap.
        assertEquals(1, TestServer.store().where("shopcollections", "umiid", AppConfig.userUmiid).size());

        ShopCollectionActivity collection = Robolectric.buildActivity(ShopCollectionActivity.class).setup().get();
        RecyclerView rows = collection.findViewById(R.id.recycle_view);
        // The name is read only once there is one item and its holder is laid out.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("素描铅笔套装", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }
}
