package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.shop.activity.ShopGroupCollageDetailsActivityTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Group 1's course with a name of 35 characters, on a phone: the group page, its 我的拼团 row and its order's head show
 * the name beside the picture and 导师 under it on one line; the shop's group page, with a long product name, its prices
 * and 规格. Native graphics measure the text as a device does; they run in a sandbox of their own with a stand-in of its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class GroupLongCourseNameTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
        TestServer.store().byId("groupjoins", "joinid", "1").addProperty("coursename", "水墨山水：皴擦点染与留白构图的十二堂进阶精修课（附宋元名家范本的临摹）");
    }

    @Before
    public void signIn() {
        HomeTestUser.signIn();
    }

    @Test
    public void theGroupPage() {
        Activity group = Robolectric.buildActivity(GroupCollageDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GroupCollageDetailsActivity.class).putExtra("joinid", "1")).setup().get();
        assertReadable(group.findViewById(android.R.id.content));
    }

    @Test
    public void theOrdersHead() {
        Activity order = Robolectric.buildActivity(MyGroupOrderDetailActivity2.class, new Intent(RuntimeEnvironment.getApplication(),
                MyGroupOrderDetailActivity2.class).putExtra("joinId", "1")).setup().get();
        assertReadable(order.findViewById(android.R.id.content));
    }

    @Test
    public void theRowOfMyGroupBuys() {
        Activity mine = Robolectric.buildActivity(MyGroupDetailActivity1.class).setup().get();
        TestServer.await(() -> mine.findViewById(R.id.lv) != null && ((ListView) mine.findViewById(R.id.lv)).getCount() > 0);
        assertReadable(((ListView) mine.findViewById(R.id.lv)).getChildAt(0));
    }

    /** The shop's group page, from a paid group order, of a product named in 27 characters: 拼团价, 单买价 and 规格 each on one line under the name. */
    @Test
    public void theShopsGroupPage() throws Exception {
        TestServer.store().byId("shopproducts", "mpid", "2").addProperty("title", "水彩颜料12色套装（附便携陶瓷调色盘与貂毛画笔三支装）");
        Activity group = ShopGroupCollageDetailsActivityTest.openedGroup("13600000267");
        TextView name = group.findViewById(R.id.course_name);
        TestServer.await(() -> name.length() > 0);
        for (int id : new int[] {R.id.tv_spell_price, R.id.tv_old_pricee, R.id.tv_sum}) {
            TextView shown = group.findViewById(id);
            assertTrue(Screen.wholeInWindow(shown) && shown.getLineCount() == 1 && name.getBottom() <= shown.getTop());
        }
    }

    /** Once the group is in, the course name stands above 导师, which is on one line, all of it in the window. */
    private static void assertReadable(View head) {
        TestServer.await(() -> head.findViewById(R.id.tv_name) != null && ((TextView) head.findViewById(R.id.tv_name)).length() > 0);
        TextView name = head.findViewById(R.id.course_name);
        TextView teacher = head.findViewById(R.id.tv_name);
        assertTrue(Screen.wholeInWindow(teacher));
        assertEquals(1, teacher.getLineCount());
        assertTrue(name.getBottom() + " > " + teacher.getTop(), name.getBottom() <= teacher.getTop());
    }
}
