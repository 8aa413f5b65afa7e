/*
 * Opens the mall's category screen against the test server and checks two things: clicking a menu
 * entry retitles the screen, and tapping a good starts its product page with that good's id. The
 * menu, the goods list and the title are read only after the goods list holds two entries and has
 * at least one child laid out.
 */
package com.quatelio.artfire.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mall's categories: a menu tap names its category; a good of a category opens its product. */
@RunWith(RobolectricTestRunner.class)
public class ShopClassActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void aCategorysGoodOpensItsProduct() {
        ShopClassActivity classes = Robolectric.buildActivity(ShopClassActivity.class).setup().get();
        ListView menu = classes.findViewById(R.id.lv_menu);
        ListView home = classes.findViewById(R.id.lv_home);
        TextView title = classes.findViewById(R.id.tv_titile);
        // A child count above zero is required as well as the count, because getChildAt is used on
        // the list below.
        TestServer.await(() -> home.getCount() == 2 && home.getChildCount() > 0);
        assertEquals("画材", title.getText().toString());
        // Position 1 with id 1 selects the second menu entry; no view is passed.
        menu.performItemClick(null, 1, 1);
        assertEquals("书籍", title.getText().toString());

        // The first category row holds a grid of goods, and its second cell is the one checked and
        // tapped.
        GridView goods = home.getChildAt(0).findViewById(R.id.gridView);
        assertEquals("水彩颜料12色", ((TextView) goods.getChildAt(1).findViewById(R.id.item_home_name)).getText().toString());
        Screen.tap(goods.getChildAt(1).findViewById(R.id.ll_parent));
        // The started intent carries the product id as mpid inside a Bundle extra named bundle.
        assertEquals("2", shadowOf(classes).getNextStartedActivity().getBundleExtra("bundle").getString("mpid"));
    }
}
