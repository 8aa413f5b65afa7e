/*
 * Checks the group-buy order detail screen, which is opened with a joinId extra, against the local
 * test server. The tests cover what its head and member list show, that its countdown runs only
 * while the activity lives, where its group button leads, and how its recommended-course grid
 * pages. Each test waits on server-filled views with TestServer.await, then reads texts, child
 * counts, window bounds or the next started intent. The last test reaches the screen as a user
 * would: it taps a row of the group-buy list and feeds the intent that tap started into the detail
 * activity.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.Store;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MyGroupOrderDetailActivity2Test {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsTheGroupBuyAndOpensTheGroup() {
        HomeTestUser.signIn();
        MyGroupOrderDetailActivity2 screen = Robolectric.buildActivity(MyGroupOrderDetailActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), MyGroupOrderDetailActivity2.class).putExtra("joinId", "1")).setup().get();
        // The screen is read only after a seeded order text shows somewhere in the window, which
        // means the detail reply has been bound.
        TestServer.await(() -> HomeTestUser.texts(screen.getWindow().getDecorView()).contains("AF100000901"));

        Screen.tap(screen.findViewById(R.id.go_group));
        Intent group = shadowOf(screen).getNextStartedActivity();
        assertEquals(GroupCollageDetailsActivity.class.getName(), group.getComponent().getClassName());
        // The outgoing extra key is lowercase joinid, while the screen itself was opened with
        // joinId; both carry 1.
        assertEquals("1", group.getStringExtra("joinid"));
    }

    /** The head counts down to the group's end while the screen is open, and stops once it closes. */
    @Test
    public void theCountdownStopsWithTheScreen() {
        HomeTestUser.signIn();
        ActivityController<MyGroupOrderDetailActivity2> controller = Robolectric.buildActivity(MyGroupOrderDetailActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), MyGroupOrderDetailActivity2.class).putExtra("joinId", "1")).setup();
        // The countdown is read once its view exists, and its current text is kept as the
        // baseline.
        TestServer.await(() -> controller.get().findViewById(R.id.tv_time_person) != null);
        TextView countdown = controller.get().findViewById(R.id.tv_time_person);
        String shown = countdown.getText().toString();
        // Idling the main looper for two seconds lets posted countdown ticks run, so the text must
        // differ from the baseline.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNotEquals(shown, countdown.getText().toString());
        // Pausing, stopping and destroying through the controller closes the screen. After that,
        // another two idle seconds must leave the text unchanged, which means no tick may still be
        // posted.
        controller.pause().stop().destroy();
        shown = countdown.getText().toString();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(shown, countdown.getText().toString());
    }

    /** On a phone the order's head shows its course's 导师 and both members of the two-member group, each whole in the window. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void theHeadShowsTheTeacherAndEveryMember() {
        // The qualifiers above give a 360 by 640 dp hdpi window, so the wholeInWindow checks are
        // made on a phone-sized screen.
        HomeTestUser.signIn();
        MyGroupOrderDetailActivity2 screen = Robolectric.buildActivity(MyGroupOrderDetailActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), MyGroupOrderDetailActivity2.class).putExtra("joinId", "1")).setup().get();
        TestServer.await(() -> screen.findViewById(R.id.recyce_view) != null && ((RecyclerView) screen.findViewById(R.id.recyce_view)).getChildCount() > 0);
        TextView teacher = screen.findViewById(R.id.tv_name);
        assertEquals("导师：林老师", teacher.getText().toString());
        assertTrue(Screen.wholeInWindow(teacher));
        RecyclerView members = screen.findViewById(R.id.recyce_view);
        // The seeded group has two members, so the member list must lay out exactly two children.
        assertEquals(2, members.getChildCount());
        assertTrue(Screen.wholeInWindow(members.getChildAt(0)) && Screen.wholeInWindow(members.getChildAt(1)));
    }

    /** 26 more courses on a phone: the 推荐 grid, pulled up at its end, shows its next page down to the last course, which opens. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void theRecommendedCoursesPageToTheLast() {
        HomeTestUser.signIn();
        JsonObject last = null;
        // Twenty-six copies of course 2 are added, named 推荐课1 to 推荐课26, and each gets a new id
        // from the store; when the loop ends, last holds the 26th copy.
        for (int i = 1; i <= 26; i++) {
            last = TestServer.store().byId("courses", "courseid", "2").deepCopy();
            last.remove("courseid");
            last.addProperty("coursename", "推荐课" + i);
            TestServer.store().add("courses", "courseid", last);
        }
        MyGroupDetailActivity1 mine = Robolectric.buildActivity(MyGroupDetailActivity1.class).setup().get();
        TestServer.await(() -> mine.findViewById(R.id.lv) != null && ((ListView) mine.findViewById(R.id.lv)).getCount() > 0);
        // Tapping the first group-buy row produces the intent the detail screen is then built
        // with, so its joinId comes from a real row.
        Screen.tap(((ListView) mine.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.ll_parent));
        MyGroupOrderDetailActivity2 screen = Robolectric.buildActivity(MyGroupOrderDetailActivity2.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        RecyclerView grid = screen.findViewById(R.id.order_recycle);
        // Before any pull-up the grid's adapter must hold 21 items, and more than one child must
        // be laid out.
        TestServer.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 21 && grid.getChildCount() > 1);
        MyPullToRefreshScrollView pull = screen.findViewById(R.id.pull_to_scrooll_bl);
        Screen.pullUp(pull);
        // The wait ends only when the 26th course's name shows and the pull view has finished
        // refreshing, so the grid is stable before the tap.
        TestServer.await(() -> HomeTestUser.texts(grid).contains("推荐课26") && !pull.isRefreshing());
        // Adapter position 30 must hold the last added course. Tapping its rl_parent must start a
        // screen whose crid is the id the store gave that 26th copy.
        Screen.tap(grid.getLayoutManager().findViewByPosition(30).findViewById(R.id.rl_parent));
        assertEquals(Store.text(last, "courseid"), shadowOf(screen).getNextStartedActivity().getStringExtra("crid"));
    }
}
