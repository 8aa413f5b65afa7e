/*
 * Covers the headline list screen and the banner it shares with the grading and newcomer pages,
 * all against the shared test server. Tests wait on the server-fed adapters, then click a row or
 * the banner page at the pager's scroll offset and check the started intent. The paging test and
 * the unshown-banner helper add rows to live store lists and remove them in finally, because the
 * store lasts beyond each test and other tests read those lists.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArtFireHeadlineActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The home feed's headline strip opens this list: it shows the server's headlines and opens one. */
    @Test
    public void listsTheHeadlinesOfTheServerAndOpensOne() {
        ArtFireHeadlineActivity headlines = Robolectric.buildActivity(ArtFireHeadlineActivity.class).setup().get();
        RecyclerView list = headlines.findViewById(R.id.recycle_view);
        int count = TestServer.store().all("headlinelist").size();
        TestServer.await(() -> list.getAdapter().getItemCount() >= count);

        JsonObject first = TestServer.store().all("headlinelist").get(0);
        // A row is created and bound by hand through the adapter, so the check does not depend on
        // which rows the RecyclerView has laid out.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals(first.get("hdTitile").getAsString(), ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());

        // The click goes to rl_parent inside the bound row, and the detail intent is expected from
        // it.
        row.itemView.findViewById(R.id.rl_parent).performClick();
        Intent detail = shadowOf(headlines).getNextStartedActivity();
        assertEquals(ArtFireHeadlineDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.get("hdId").getAsString(), detail.getStringExtra("hdId"));
    }

    /** The back arrow over the banner, shown once the headlines have come, closes the list. */
    @Test
    public void theBackArrowOverTheBannerClosesTheList() {
        ArtFireHeadlineActivity headlines = Robolectric.buildActivity(ArtFireHeadlineActivity.class).setup().get();
        View back = headlines.findViewById(R.id.iv_back1);
        // isShown is true only when the view and all its parents are visible, so the tap comes
        // only after the arrow can be seen.
        TestServer.await(back::isShown);

        Screen.tap(back);
        assertTrue(headlines.isFinishing());
    }

    /** The banners of 艺火头条, 艺术考级 and 新人课程 show their picture and open their page. */
    @Test
    public void theBannersOfTheHeadlinesGradingAndNewcomerPagesOpenTheirPage() {
        // screens and banners are parallel arrays: index i pairs a screen class with the id of its
        // Banner view.
        Class<?>[] screens = {ArtFireHeadlineActivity.class, AppraisalActivity.class, NewPerpleCourseActivity.class};
        int[] banners = {R.id.banner_home, R.id.banner_appraisal, R.id.banner_home};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            ViewPager pages = ((Banner) screen.findViewById(banners[i])).getViewPager();
            // The pager's adapter and children exist only after the banner data arrives, so both
            // are awaited.
            TestServer.await(() -> pages.getAdapter() != null && pages.getChildCount() > 0);
            // A ViewPager can hold several page views at once. Only the child whose left edge
            // equals the current scroll offset is the page on screen, so only that one is tapped.
            for (int page = 0; page < pages.getChildCount(); page++) {
                if (pages.getChildAt(page).getLeft() == pages.getScrollX()) {
                    Screen.tap(pages.getChildAt(page));
                }
            }
            Intent web = shadowOf(screen).getNextStartedActivity();
            assertEquals(WebAtyActivity.class.getName(), web.getComponent().getClassName());
            // All three screens are expected to open the same agreement page under the server's
            // base URL.
            assertEquals(TestServer.store().baseUrl + "files/agreement.html", web.getStringExtra("URL"));
        }
    }

    /** Headlines come ten at a time: the list scrolls under the banner, and pulled up at its end it shows the next ten. */
    @Test
    public void theHeadlinesPageOnAPullUp() {
        List<JsonObject> rows = TestServer.store().all("headlinelist");
        int seeded = rows.size();
        try {
            // Rows are copied from the first until the list holds eleven, one more than a page of
            // ten. With 3 seeded, i runs from 3 to 10 and adds eight rows with hdId 903 to 910.
            for (int i = seeded; i <= 10; i++) {
                // deepCopy keeps each added row apart from the first, so setting its id and title
                // leaves the original unchanged.
                JsonObject row = rows.get(0).deepCopy();
                row.addProperty("hdId", 900 + i);
                row.addProperty("hdTitile", "头条" + i);
                rows.add(row);
            }
            ArtFireHeadlineActivity headlines = Robolectric.buildActivity(ArtFireHeadlineActivity.class).setup().get();
            RecyclerView list = headlines.findViewById(R.id.recycle_view);
            // Exactly ten rows, with eleven stored, shows that the first request stopped at one
            // page.
            TestServer.await(() -> list.getAdapter().getItemCount() == 10);

            PullToRefreshScrollView pull = headlines.findViewById(R.id.pull_home);
            Screen.pullUp(pull);
            // 头条10 is the title of the last added row, which only the second page can bring.
            TestServer.await(() -> HomeTestUser.texts(list).contains("头条10|"));
        } finally { // the other test sees the seeded headlines
            // Clearing the subList from seeded on removes exactly the rows added above from the
            // live store list.
            rows.subList(seeded, rows.size()).clear();
        }
    }

    /** Before the grading page's web banner the server lists a banner of a kind the page shows no picture for: the shown banner still opens its page. */
    @Test
    public void theGradingPagesShownBannerOpensItsPageAfterAnUnshownOne() {
        assertTheShownBannerOpensItsPageAfterAnUnshownOne(AppraisalActivity.class, R.id.banner_appraisal, "3");
    }

    /** As on the grading page, so on the newcomer page. */
    @Test
    public void theNewcomerPagesShownBannerOpensItsPageAfterAnUnshownOne() {
        assertTheShownBannerOpensItsPageAfterAnUnshownOne(NewPerpleCourseActivity.class, R.id.banner_home, "4");
    }

    /**
     * belong is written as the added banner's sbelong, matching the page whose banners it joins.
     * recommendationtype 7 is the kind the page shows no picture for.
     */
    private static void assertTheShownBannerOpensItsPageAfterAnUnshownOne(Class<? extends Activity> type, int bannerId, String belong) {
        List<JsonObject> banners = TestServer.store().all("sysbanners");
        JsonObject unshown = new JsonObject();
        unshown.addProperty("sbelong", belong);
        unshown.addProperty("recommendationtype", 7);
        // Index 0 puts the added banner before the page's own banners in the server's list.
        banners.add(0, unshown);
        try {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            ViewPager pages = ((Banner) screen.findViewById(bannerId)).getViewPager();
            TestServer.await(() -> pages.getAdapter() != null && pages.getChildCount() > 0);
            for (int page = 0; page < pages.getChildCount(); page++) {
                if (pages.getChildAt(page).getLeft() == pages.getScrollX()) {
                    Screen.tap(pages.getChildAt(page));
                }
            }
            Intent web = shadowOf(screen).getNextStartedActivity();
            assertEquals(TestServer.store().baseUrl + "files/agreement.html", web.getStringExtra("URL"));
        } finally {
            // The added banner is taken out even when an assertion fails, so other tests see the
            // store's own banners.
            banners.remove(unshown);
        }
    }
}
