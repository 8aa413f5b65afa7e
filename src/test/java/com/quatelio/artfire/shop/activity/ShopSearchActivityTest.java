/*
 * Drives the product search screen through Robolectric. A new user signs in, types a keyword and
 * fires the keyboard's search action. The test waits for exactly one result row, checks the
 * product name on it, then taps the row and checks that the product page was asked to start. The
 * server is started once for the class, before any test runs, so the screen's requests get
 * answers.
 */
package com.quatelio.artfire.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Product search: the keyword finds the stand-in's matching products, and a found product opens. */
@RunWith(RobolectricTestRunner.class)
public class ShopSearchActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void aKeywordFindsTheMatchingProductsAndOneOpens() {
        ShopTestData.signIn("13600000061");
        ShopSearchActivity search = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("水彩");
        // Setting the text does not start a search by itself; the search runs from the editor
        // action, as the keyboard's search key would send it.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.recycle_view);
        // Both conditions are needed because the adapter can report its count before the
        // RecyclerView has laid out the row, and findViewHolderForAdapterPosition(0) returns null
        // until it has.
        TestServer.await(() -> results.getAdapter().getItemCount() == 1 && results.findViewHolderForAdapterPosition(0) != null);
        TextView name = results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_shop_name);
        assertEquals("水彩颜料12色", name.getText().toString());

        Screen.tap(results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_parent));
        // Robolectric does not launch the started activity; the shadow only records its intent,
        // which is checked here by component name.
        Intent product = shadowOf(search).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), product.getComponent().getClassName());
    }
}
