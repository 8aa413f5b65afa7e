/*
 * Opens product 1's detail page for a newly signed-in user who has no ShopTestData cart line, taps
 * add-to-cart and works the SKU dialog that appears. The specification buttons are found by
 * position inside the dialog's scroll view, so the test depends on that layout. One tap of plus
 * and then submit must leave a single cart line for stock 101 with quantity 2. The page's cart
 * counter must then show 1.
 */
package com.quatelio.artfire.shop.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.shop.activity.ShopDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.Store;

/** The SKU picker of a product's page: the specification in stock, at the chosen quantity, goes into the cart. */
@RunWith(RobolectricTestRunner.class)
public class ProductSkuDialogTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theSpecificationInStockGoesIntoTheCart() {
        Store store = TestServer.store();
        JsonObject user = store.signIn(store.newUser("13600000261"));
        AppConfig.userUmiid = Store.text(user, "umiid");
        AppConfig.userUtoken = Store.text(user, "utoken");
        Bundle bundle = new Bundle();
        bundle.putString("mpid", "1");
        bundle.putString("miid", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("bundle", bundle);
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
        // Waiting for the title means the product has loaded, so the SKU dialog has specifications
        // to show.
        TestServer.await(() -> ((TextView) detail.findViewById(R.id.tv_goods_title)).getText().toString().equals("素描铅笔套装"));
        Screen.tap(detail.findViewById(R.id.ll_add_cart));

        Dialog sku = ShadowDialog.getLatestDialog();
        // Runs the work queued on the main looper, so the dialog's views exist and its default
        // selection is made before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The path scroll_sku_list → child 0 → child 1 leads to the group of specification
        // buttons; any change to the order of the dialog's layout moves it.
        ViewGroup specs = (ViewGroup) ((ViewGroup) ((ViewGroup) sku.findViewById(R.id.scroll_sku_list)).getChildAt(0)).getChildAt(1);
        TextView twelve = (TextView) specs.getChildAt(0);
        assertEquals("12支装", twelve.getText().toString());
        assertTrue(twelve.isSelected()); // the only one in stock; 24支装 has none
        // The quantity goes from 1 to 2, the quantity checked in the store below.
        Screen.tap(sku.findViewById(R.id.btn_sku_quantity_plus));
        Screen.tap(sku.findViewById(R.id.tv_btn_submit));
        // tv_cart_sum counts cart lines, not pieces: one line of 2 shows 1.
        TestServer.await(() -> ((TextView) detail.findViewById(R.id.tv_cart_sum)).getText().toString().equals("1"));
        List<JsonObject> cart = store.where("shopcart", "umiid", AppConfig.userUmiid);
        assertEquals("101", Store.text(cart.get(0), "stockId"));
        assertEquals("2", Store.text(cart.get(0), "quantity"));
    }
}
