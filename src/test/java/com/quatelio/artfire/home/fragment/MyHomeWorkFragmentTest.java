/*
 * Robolectric tests of MyHomeWorkActivity, whose view pager holds the waiting page at index 0 and
 * the handed-in page at index 1. Each test signs in through HomeTestUser and seeds the shared
 * TestServer store with paid orders or voice-discussion records. Only then does it build the
 * activity, so the requests made when the pages load find that data. Each page's rendered texts
 * are then polled with TestServer.await until the expected series title appears.
 */
package com.quatelio.artfire.home.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.activity.MyHomeWorkActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My homework (MyHomeWorkActivity): the bought series still waiting for a work, and the works handed in. */
@RunWith(RobolectricTestRunner.class)
public class MyHomeWorkFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void aSeriesWithAHandedInWorkMovesToTheHandedInPage() {
        JsonObject user = HomeTestUser.signIn();
        // Both series get a paid order (paystate 1), so both count as bought; only series 2 gets a
        // handed-in work below, which is what should separate them.
        for (String series : new String[]{"1", "2"}) {
            JsonObject order = new JsonObject();
            order.addProperty("seriesid", series);
            TestServer.store().newOrder(user, order).addProperty("paystate", 1);
        }
        // The discussion points at series 2 through crsid and is marked as homework by
        // dcishomework 1 inside o1; without that flag it would not count as a handed-in work.
        TestServer.store().add("voicediscussions", "dcid", new JsonParser().parse("{\"umiid\": \"1\", \"crid\": \"201\", \"crsid\": \"2\","
                + " \"o1\": {\"dcishomework\": \"1\", \"dccontent\": \"我的水彩作业\"}, \"o2\": {}, \"l1\": []}").getAsJsonObject());

        MyHomeWorkActivity homework = Robolectric.buildActivity(MyHomeWorkActivity.class).setup().get();
        // Pages are taken from the adapter by index, 0 for waiting and 1 for handed in, rather
        // than by looking up fragments.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) homework.findViewById(R.id.view_pager)).getAdapter();
        View waiting = pages.getItem(0).getView();
        // The positive await comes first: asserting the absence of series 2 before the list loaded
        // would pass on an empty page.
        TestServer.await(() -> HomeTestUser.texts(waiting).contains("零基础素描系统课"));
        assertFalse(HomeTestUser.texts(waiting).contains("水彩进阶：光与色"));

        ((ViewPager) homework.findViewById(R.id.view_pager)).setCurrentItem(1);
        View handedIn = pages.getItem(1).getView();
        // Series 2 must show here, and series 1, which has no work, must stay on the waiting page
        // only.
        TestServer.await(() -> HomeTestUser.texts(handedIn).contains("水彩进阶：光与色"));
        assertFalse(HomeTestUser.texts(handedIn).contains("零基础素描系统课"));
    }

    /** A handed-in work reads its series' period: 第1期 of 水彩进阶：光与色. */
    @Test
    public void aHandedInWorkShowsItsSeriesPeriod() {
        // No order is created here; the handed-in page is expected to list the work from the
        // discussion record alone.
        HomeTestUser.signIn();
        TestServer.store().add("voicediscussions", "dcid", new JsonParser().parse("{\"umiid\": \"1\", \"crid\": \"201\", \"crsid\": \"2\","
                + " \"o1\": {\"dcishomework\": \"1\"}, \"o2\": {}, \"l1\": []}").getAsJsonObject());
        MyHomeWorkActivity homework = Robolectric.buildActivity(MyHomeWorkActivity.class).setup().get();
        // The tab strip is child 0 of xtab_layout and its tabs follow pager order, so child 1 is
        // the second page's tab.
        Screen.tap(((ViewGroup) ((ViewGroup) homework.findViewById(R.id.xtab_layout)).getChildAt(0)).getChildAt(1)); // the handed-in tab
        View handedIn = ((FragmentPagerAdapter) ((ViewPager) homework.findViewById(R.id.view_pager)).getAdapter()).getItem(1).getView();
        TestServer.await(() -> HomeTestUser.texts(handedIn).contains("水彩进阶：光与色"));
        // The check matches the text with its leading space, so the period must be rendered
        // exactly as " 第1期" inside some view's text.
        assertTrue(HomeTestUser.texts(handedIn).contains(" 第1期"));
    }
}
