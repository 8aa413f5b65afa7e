package com.quatelio.artfire.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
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
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.activity.CommunityMoreThemeActivity;
import com.quatelio.artfire.home.activity.HomeActivity2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The find page of the art-area tab: artists to follow, one page of works per tag (CommunityFindChildFragment). */
@RunWith(RobolectricTestRunner.class)
public class CommunityFindFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void aTagPageShowsItsWorksAndAnArtistCanBeFollowed() {
        HomeTestUser.signIn();
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        home.findViewById(R.id.ll_home_art_area).performClick();
        Fragment area = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ArtAreaFragment).findFirst().get();
        View find = area.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof CommunityFindFragment).findFirst().get().getView();
        TestServer.await(() -> HomeTestUser.texts(find).contains("周墨") && HomeTestUser.texts(find).contains("雨后的西湖"));

        ViewPager pager = find.findViewById(R.id.m_view_pager);
        pager.setCurrentItem(1);
        View sketches = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        TestServer.await(() -> HomeTestUser.texts(sketches).contains("石膏像写生"));
        assertFalse(HomeTestUser.texts(sketches).contains("雨后的西湖"));

        ((RecyclerView) find.findViewById(R.id.rv_art)).getChildAt(0).findViewById(R.id.iv_focus).performClick();
        TestServer.await(() -> TestServer.store().where("follows", "umiid", "1").stream()
                .anyMatch(follow -> follow.get("targetumiid").getAsString().equals("101")));
    }

    /**
     * 29 works, ten a page: a finger on the grid scrolls it (not the topic strip above) to its third page, pulls the
     * page down once and drags the grid on to its second page again.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void theGridIsDraggedToItsThirdPageAndAfterAPullAgain() {
        View find = findWithWorks(29);
        ViewPager pager = find.findViewById(R.id.m_view_pager);
        RecyclerView grid = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.m_recylerview);
        BaseQuickAdapter<?, ?> works = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        SmartRefreshLayout pull = find.findViewById(R.id.smart_layout);
        TestServer.await(() -> works.getData().size() == 10);
        for (int drags = 0; works.getData().size() < 29 && drags < 40; drags++) {
            Screen.drag(grid, -400);
            TestServer.await(() -> !works.isLoading() && !pull.isLoading());
        }
        assertEquals(29, works.getData().size());
        for (int drags = 0; works.getData().size() > 10 && drags < 40; drags++) {
            Screen.drag(grid, 400);
        }
        TestServer.await(() -> !pull.isRefreshing() && works.getData().size() == 10);
        for (int drags = 0; works.getData().size() < 20 && drags < 40; drags++) {
            Screen.drag(grid, -400);
            TestServer.await(() -> !works.isLoading() && !pull.isLoading());
        }
        assertEquals(20, works.getData().size());
    }

    /**
     * A drag up on the long 推荐 grid slides the head (topics, artists) away; on the short 素描 page, its grid at its
     * top, a long drag down brings the head back without refreshing, a drag up slides it away again without loading
     * more, and a drag down on the pinned tab strip brings it down.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void theHeadIsDraggedAwayAndBack() {
        View find = findWithWorks(10);
        ViewPager pager = find.findViewById(R.id.m_view_pager);
        RecyclerView grid = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.m_recylerview);
        TestServer.await(() -> grid.getAdapter().getItemCount() > 10 && grid.getHeight() > 0);
        View head = find.findViewById(R.id.app_bar_layout);
        Screen.drag(grid, -400);
        assertTrue(head.getTop() < 0);

        Screen.tap(((ViewGroup) ((ViewGroup) find.findViewById(R.id.xtab_layout)).getChildAt(0)).getChildAt(1)); // 素描
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager scrolls over the next frames, drawn as a phone draws them
        View window = find.getRootView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        RecyclerView sketches = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.m_recylerview);
        TestServer.await(() -> pager.getCurrentItem() == 1 && sketches.getAdapter().getItemCount() > 1 && sketches.getHeight() > 0);
        BaseQuickAdapter<?, ?> works = (BaseQuickAdapter<?, ?>) sketches.getAdapter();
        TestServer.await(() -> works.getLoadMoreViewCount() == 0); // its own next page answered: its paging has ended
        int shown = works.getData().size();
        JsonObject sketch = TestServer.store().byId("dynamics", "hdId", "2").deepCopy();
        sketch.remove("hdId");
        TestServer.store().add("dynamics", "hdId", sketch); // a refresh would show it
        Screen.drag(sketches, 500);
        assertEquals(0, head.getTop());
        assertEquals(shown, works.getData().size());

        int range = ((AppBarLayout) head).getTotalScrollRange();
        Screen.drag(sketches, -400);
        assertEquals(-range, head.getTop());
        assertFalse(((SmartRefreshLayout) find.findViewById(R.id.smart_layout)).isLoading());
        Screen.drag(find.findViewById(R.id.xtab_layout), 120);
        assertTrue(head.getTop() > -range);
    }

    /** With four topics the page heads its first three in a row, and 查看更多 at their end opens all topics. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void moreTopicsOpensTheTopicList() {
        JsonObject seeded = TestServer.store().byId("communitytags", "id", "11");
        for (int id = 12; id <= 14; id++) {
            JsonObject topic = seeded.deepCopy();
            topic.addProperty("id", id);
            TestServer.store().all("communitytags").add(topic);
        }
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        home.findViewById(R.id.ll_home_art_area).performClick();
        Fragment area = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ArtAreaFragment).findFirst().get();
        View find = area.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof CommunityFindFragment).findFirst().get().getView();
        RecyclerView topics = find.findViewById(R.id.recyler_view_aty);
        TestServer.await(() -> topics.getAdapter().getItemCount() == 4); // three topics and 查看更多
        shadowOf(Looper.getMainLooper()).idle();
        Screen.tap(find.findViewById(R.id.tv_foot_more));
        assertEquals(CommunityMoreThemeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The main screen on a phone, its art-area tab tapped: the 发现 page, its tags in, with at least {@code works} works in the store. */
    private static View findWithWorks(int works) {
        JsonObject seeded = TestServer.store().byId("dynamics", "hdId", "1");
        while (TestServer.store().all("dynamics").size() < works) {
            JsonObject work = seeded.deepCopy();
            work.remove("hdId");
            TestServer.store().add("dynamics", "hdId", work);
        }
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        Screen.tap(home.findViewById(R.id.ll_home_art_area));
        Fragment area = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ArtAreaFragment).findFirst().get();
        View find = area.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof CommunityFindFragment).findFirst().get().getView();
        TestServer.await(() -> ((ViewPager) find.findViewById(R.id.m_view_pager)).getAdapter() != null);
        return find;
    }
}
