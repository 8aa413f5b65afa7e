/*
 * Edits the user's only address in the editor and checks that the change reaches the server store.
 * It then opens the address list as the checkout picker and checks that picking the row returns
 * the full address. The editor's result is handed to the list by hand with receiveResult, because
 * separately built activities do not pass results to each other.
 */
package com.quatelio.artfire.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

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

import stubs.server.Store;

/** Delivery addresses: one edited in the editor is saved on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopHarvestAddressActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void anEditedAddressIsSavedAndPickedWithItsStreet() {
        ShopTestData.signIn("13600000051");
        ShopHarvestAddressActivity list = Robolectric.buildActivity(ShopHarvestAddressActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        // The user has a single address. Waiting for a bound holder makes the row's views
        // reachable.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);

        // The row's edit area starts the editor with the intent captured next. That intent is
        // reused when the result is delivered.
        Screen.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_edit));
        Intent edit = shadowOf(list).getNextStartedActivity();
        ShopEditHarvestAddressActivity editor = Robolectric.buildActivity(ShopEditHarvestAddressActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_name)).setText("李四");
        ((EditText) editor.findViewById(R.id.et_detail_address)).setText("文三路2号");
        Screen.tap(editor.findViewById(R.id.tv_save_address));
        // Saving finishes the editor. That is what makes its result code and intent final.
        assertTrue(editor.isFinishing());
        // Feeds the editor's result to the list's onActivityResult, as the system would when the
        // editor closed.
        shadowOf(list).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        // The save reaches the server asynchronously, so the store is polled. get(0) relies on the
        // user having one address.
        TestServer.await(() -> Store.text(TestServer.store().where("shopaddresses", "umiid", AppConfig.userUmiid).get(0), "name").equals("李四"));

        // the checkout's address picker hands back the whole address
        ShopHarvestAddressActivity picker = Robolectric.buildActivity(ShopHarvestAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopHarvestAddressActivity.class).putExtra("where", "confirmOrder")).setup().get();
        RecyclerView picks = picker.findViewById(R.id.recycle_view);
        TestServer.await(() -> picks.getAdapter().getItemCount() == 1 && picks.findViewHolderForAdapterPosition(0) != null);
        picks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_parent).performClick();
        // The area joins the address's region part with the street just saved, so it also shows
        // that the edit was kept.
        assertEquals("浙江省杭州市西湖区文三路2号", shadowOf(picker).getResultIntent().getStringExtra("area"));
    }
}
