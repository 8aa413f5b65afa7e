/*
 * Seeds the test server's store with more rows than two pages, then opens a live and video list
 * screen and a topic screen. Each of their RecyclerViews is driven through pageRefreshPage, which
 * reads the BaseQuickAdapter's data size and load-more state between drags. The live list runs
 * first. The test then taps the second tab, idles the looper and draws the window before the video
 * list is taken from the second fragment.
 */
package com.quatelio.artfire.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.AliveListActivity;
import com.quatelio.artfire.home.activity.CommunityThemeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Lists that hand their adapter to the load-more request, whose reply ends that load-more: a finger drags the live
 * and the video list, and a topic's 最热 grid, to their end, pulls each down once and drags it on to its second page
 * again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AdapterPagingTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** bringIn scrolls the page that holds the list until the list is in view. */
    private static void pageRefreshPage(RecyclerView list, SmartRefreshLayout pull, Runnable bringIn, int page, int all) {
        // Both lists and the grid are expected to use a BaseQuickAdapter; any other adapter fails
        // this cast.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        TestServer.await(() -> adapter.getData().size() == page);
        bringIn.run();
        // Drags stop when the adapter has no load-more view left or after 40 drags. With page 10
        // and all 29, the live list must gather 10, 10 and then 9 rows in this loop.
        for (int drags = 0; adapter.getLoadMoreViewCount() > 0 && drags < 40; drags++) { // to the empty page that ends it
            Screen.drag(list, -400);
            TestServer.await(() -> !adapter.isLoading());
        }
        assertEquals(all, adapter.getData().size());
        // Pulls down until the refresh has cut the data back to one page, again giving up after 40
        // drags.
        for (int drags = 0; adapter.getData().size() > page && drags < 40; drags++) {
            Screen.drag(pull, 400);
        }
        TestServer.await(() -> !pull.isRefreshing() && adapter.getData().size() == page);
        // The pull may have moved the page, so the list is brought back into view before paging
        // again.
        bringIn.run();
        // Paging again must stop at exactly two pages, which shows that load-more restarts from
        // the first page after a refresh.
        for (int drags = 0; adapter.getData().size() < 2 * page && drags < 40; drags++) {
            Screen.drag(list, -400);
            TestServer.await(() -> !adapter.isLoading());
        }
        assertEquals(2 * page, adapter.getData().size());
    }

    @Test
    public void liveAndVideoListsPageAfterTheSecondPageAndAfterAPull() {
        JsonObject live = TestServer.store().byId("courses", "courseid", "1");
        JsonObject video = TestServer.store().where("courses", "courseform", "3").get(0);
        // The loop only ends because the copied course has courseform 1. Each copy gets its own
        // courseid, counting up from 100, until 29 such courses exist.
        for (int id = 100; TestServer.store().where("courses", "courseform", "1").size() < 29; id++) {
            JsonObject course = live.deepCopy();
            course.addProperty("courseid", id);
            TestServer.store().all("courses").add(course);
        }
        for (int id = 200; TestServer.store().where("courses", "courseform", "3").size() < 47; id++) {
            JsonObject course = video.deepCopy();
            course.addProperty("courseid", id);
            TestServer.store().all("courses").add(course);
        }
        // visible() attaches the activity's window, so the decor view has a size to draw into and
        // drags reach the lists.
        AliveListActivity screen = Robolectric.buildActivity(AliveListActivity.class, new Intent()).setup().visible().get();
        RecyclerView lives = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyce_view);
        // The live list is already in view, so bringIn does nothing here.
        pageRefreshPage(lives, (SmartRefreshLayout) lives.getParent(), () -> { }, 10, 29);
        Screen.tap(((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1)); // 视频
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager scrolls over the next frames, drawn as a phone draws them
        View window = screen.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        RecyclerView videos = screen.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyce_view);
        pageRefreshPage(videos, (SmartRefreshLayout) videos.getParent(), () -> { }, 20, 47);
    }

    @Test
    public void aTopicsHotGridPagesAfterItsEndAndAPull() {
        JsonObject seeded = TestServer.store().byId("dynamics", "hdId", "1"); // in topic 11, as is hdId 3
        // The store ends with 29 dynamics, while 28 are expected in the grid below, so one stored
        // row is not listed in this topic.
        while (TestServer.store().all("dynamics").size() < 29) {
            JsonObject work = seeded.deepCopy();
            // Removing hdId keeps each copy from carrying the seeded row's id into the store.
            work.remove("hdId");
            TestServer.store().add("dynamics", "hdId", work);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityThemeActivity.class).putExtra("tagId", "11");
        CommunityThemeActivity topic = Robolectric.buildActivity(CommunityThemeActivity.class, intent).setup().get();
        ViewPager pager = topic.findViewById(R.id.m_view_pager);
        RecyclerView hot = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.m_recylerview);
        // The grid sits below the topic's header image, so bringIn drags that image up before each
        // round of paging.
        pageRefreshPage(hot, topic.findViewById(R.id.pull_home), () -> Screen.drag(topic.findViewById(R.id.iv_img), -400), 10, 28);
    }
}
