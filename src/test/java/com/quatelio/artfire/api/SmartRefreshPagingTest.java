/*
 * Drives five paged screens through pageThenRefresh, each with its own way of counting rows and
 * recognising the first one. Every test first fills the test server's store with more rows than
 * two pages and opens the screen. The helper then drags the list up until it holds every row, runs
 * a callback that stores a new row at the front, and drags down to start a refresh. It finally
 * waits until the refresh has ended and the first row on screen is the new one. TestServer.start
 * in @BeforeClass runs before any test touches the store.
 */
package com.quatelio.artfire.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.goToClass.activity.DiscussActivity;
import com.quatelio.artfire.goToClass.activity.DiscussTestData;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.activity.CommunityMoreThemeActivity;
import com.quatelio.artfire.home.activity.PointDetailActivity;
import com.quatelio.artfire.home.fragment.CoursesFragment1;
import com.quatelio.artfire.shop.activity.MyShopOrderActivity;
import com.quatelio.artfire.shop.activity.ShopTestData;
import com.quatelio.artfire.shop.fragment.MyShopOrderFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

/**
 * Lists in a SmartRefreshLayout hand it to their request, whose reply ends its load-more and refresh: on a phone, a
 * finger drags each list up to its third page, then pulls it down once and sees the row stored meanwhile first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class SmartRefreshPagingTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Drags the list up until it holds all rows, stores a new row with addFirst, pulls the list down and awaits it. */
    private static void pageThenRefresh(SmartRefreshLayout pull, IntSupplier rows, int all, Runnable addFirst, BooleanSupplier firstShown) {
        // The first page must have arrived before dragging, or the first drag could hit an empty
        // list.
        TestServer.await(() -> rows.getAsInt() > 0);
        // Each drag up asks for the next page, and the loop waits for that load to end before
        // dragging again. It gives up after 30 drags, and the assertion after it reports the
        // shortfall.
        for (int drags = 0; rows.getAsInt() < all && drags < 30; drags++) {
            Screen.drag(pull, -400);
            TestServer.await(() -> !pull.isLoading());
        }
        assertEquals(all, rows.getAsInt());
        // The new row is stored only after paging, so it can reach the list through the refresh
        // and not through a later page.
        addFirst.run();
        // Drags down until a refresh has started, not until it has ended; the wait below covers
        // the end.
        for (int drags = 0; !pull.isRefreshing() && drags < 30; drags++) {
            Screen.drag(pull, 400);
        }
        TestServer.await(() -> !pull.isRefreshing() && firstShown.getAsBoolean());
    }

    /**
     * Counts the rows of a BaseQuickAdapter's data, which leaves out its header and load-more
     * views.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void pointsRecords() {
        HomeTestUser.signIn();
        JsonObject seeded = TestServer.store().where("pointrecords", "umiid", "1").get(0);
        // Copies of user 1's first point record are added until that user has 45.
        while (TestServer.store().where("pointrecords", "umiid", "1").size() < 45) {
            TestServer.store().all("pointrecords").add(seeded.deepCopy());
        }
        PointDetailActivity detail = Robolectric.buildActivity(PointDetailActivity.class).setup().get();
        RecyclerView list = detail.findViewById(R.id.recyce_view);
        JsonObject record = seeded.deepCopy();
        record.addProperty("des", "邀请好友注册");
        // The new record is stored at index 0 of the store, so the refreshed reply should list it
        // first.
        pageThenRefresh(detail.findViewById(R.id.smart_layout), () -> rows(list), 45, () -> TestServer.store().all("pointrecords").add(0, record),
                () -> HomeTestUser.texts(list.getChildAt(0)).contains("邀请好友注册"));
    }

    @Test
    public void shopOrders() throws Exception {
        ShopTestData.signIn("13600000043");
        for (int i = 0; i < 46; i++) {
            // Each call places one order for stock 101, and 46 are placed before the screen opens.
            ShopTestData.order("orderType", "2", "stockId", "101", "quantity", "1"); // bought now
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyShopOrderActivity.class).putExtra("position", 1); // 待支付
        MyShopOrderActivity orders = Robolectric.buildActivity(MyShopOrderActivity.class, intent).setup().get();
        View page = null;
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            // Several MyShopOrderFragment pages can be attached, so the one whose "type" argument
            // is "1" is chosen.
            if (fragment instanceof MyShopOrderFragment && "1".equals(fragment.getArguments().getString("type"))) {
                page = fragment.getView();
            }
        }
        RecyclerView list = page.findViewById(R.id.recycle_view);
        pageThenRefresh(page.findViewById(R.id.smartrefresh), () -> rows(list), 46, () -> {
            try {
                // This order has quantity 3, unlike the 46 above, and its row is recognised by the
                // text 117.00.
                ShopTestData.order("orderType", "2", "stockId", "101", "quantity", "3");
            } catch (Exception e) {
                // A Runnable cannot throw a checked exception, so a failure is rethrown as an
                // AssertionError and fails the test.
                throw new AssertionError(e);
            }
        }, () -> HomeTestUser.texts(list.getChildAt(0)).contains("117.00"));
    }

    @Test
    public void theCoursesTab() {
        JsonObject seeded = TestServer.store().byId("courses", "courseid", "1");
        // Copies of course 1 with fresh courseids from 100 are added until 45 courses have tabid
        // 1.
        for (int id = 100; TestServer.store().where("courses", "tabid", "1").size() < 45; id++) {
            JsonObject course = seeded.deepCopy();
            course.addProperty("courseid", id);
            TestServer.store().all("courses").add(course);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoursesFragment1 tab = new CoursesFragment1();
        // commitNow attaches the fragment at once, so its view exists when the wait below starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The ListView appears only once the first tag's page is in place, so it is looked up
        // after this wait.
        TestServer.await(() -> tab.getView().findViewById(R.id.lv_bl) != null); // the first tag's page
        ListView list = tab.getView().findViewById(R.id.lv_bl);
        JsonObject course = seeded.deepCopy();
        course.addProperty("courseid", 99);
        course.addProperty("coursename", "水彩风景入门");
        // A ListView with header or footer views counts them in its adapter, so both are
        // subtracted to get the course rows.
        pageThenRefresh((SmartRefreshLayout) list.getParent(), () -> list.getAdapter().getCount() - list.getFooterViewsCount()
                - list.getHeaderViewsCount(), 45, () -> TestServer.store().all("courses").add(0, course),
                () -> HomeTestUser.texts(list.getChildAt(list.getHeaderViewsCount())).contains("水彩风景入门"));
    }

    @Test
    public void discussions() {
        JsonObject user = DiscussTestData.signIn("13700000543");
        for (int i = 1; i <= 45; i++) {
            DiscussTestData.discussion(user, "2", "第" + i + "个问题", false);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussActivity.class).putExtra("crid", "2");
        DiscussActivity area = Robolectric.buildActivity(DiscussActivity.class, intent).setup().get();
        RecyclerView list = area.findViewById(R.id.recyce_view);
        pageThenRefresh(area.findViewById(R.id.smart_layout), () -> rows(list), 45, () -> {
            // The helper stores the discussion, and it is then moved to index 0 so the refreshed
            // list shows it first.
            JsonObject newest = DiscussTestData.discussion(user, "2", "明暗交界线怎么画", false);
            TestServer.store().all("voicediscussions").remove(newest);
            TestServer.store().all("voicediscussions").add(0, newest);
        }, () -> HomeTestUser.texts(list.getChildAt(0)).contains("明暗交界线怎么画"));
    }

    @Test
    public void topics() {
        JsonObject seeded = TestServer.store().byId("communitytags", "id", "11");
        // Adds 25 copies of tag 11, with ids 12 to 36, and the test expects 26 topics in all.
        for (int id = 12; id < 37; id++) {
            JsonObject topic = seeded.deepCopy();
            topic.addProperty("id", id);
            TestServer.store().all("communitytags").add(topic);
        }
        CommunityMoreThemeActivity topics = Robolectric.buildActivity(CommunityMoreThemeActivity.class).setup().get();
        RecyclerView list = topics.findViewById(R.id.recycle_view);
        JsonObject topic = seeded.deepCopy();
        topic.addProperty("id", 40);
        pageThenRefresh(topics.findViewById(R.id.smartrefresh), () -> rows(list), 26, () -> TestServer.store().all("communitytags").add(0, topic),
                () -> rows(list) == 10);
        // Tapping the first row's image must open the topic that was stored first, id 40, passed
        // as the "tagId" extra.
        Screen.tap(list.getChildAt(0).findViewById(R.id.iv_image));
        assertEquals("40", shadowOf(topics).getNextStartedActivity().getStringExtra("tagId"));
    }
}
