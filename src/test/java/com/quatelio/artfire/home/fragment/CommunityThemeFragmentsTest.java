/*
 * Opens a topic screen for a tag id and takes the two fragments of its pager. It then checks the
 * order of works by where their titles fall in each page's text list. The second test opens
 * another topic screen over the first. It then taps rows of the first screen's pages and reads the
 * tudId extra of the detail screen each row starts.
 */
package com.quatelio.artfire.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.activity.CommunityThemeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A topic's two pages: CommunityThemeNormalFragment (most praised first), CommunityThemeNewFragment (newest first). */
@RunWith(RobolectricTestRunner.class)
public class CommunityThemeFragmentsTest {

    @BeforeClass
    public static void server() {
        // Runs once, before any test of the class.
        TestServer.start();
    }

    @Test
    public void theHotPageSortsByPraiseAndTheNewPageByTime() {
        HomeTestUser.signIn();
        // The tag id goes in as a string extra, which is how the screen is given its topic.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityThemeActivity.class).putExtra("tagId", "11");
        CommunityThemeActivity topic = Robolectric.buildActivity(CommunityThemeActivity.class, intent).setup().get();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) topic.findViewById(R.id.m_view_pager)).getAdapter();
        View hot = pages.getItem(0).getView();
        View latest = pages.getItem(1).getView();
        // Both pages are waited on because each fills its own list; a title is wanted on each
        // before any order is compared.
        TestServer.await(() -> HomeTestUser.texts(hot).contains("静物小稿") && HomeTestUser.texts(latest).contains("雨后的西湖"));

        // A smaller index in the text list means the title is shown higher, so on the hot page the
        // more praised work must come first.
        assertTrue(HomeTestUser.texts(hot).indexOf("雨后的西湖") < HomeTestUser.texts(hot).indexOf("静物小稿"));
        assertTrue(HomeTestUser.texts(latest).indexOf("静物小稿") < HomeTestUser.texts(latest).indexOf("雨后的西湖"));
        // A work that is not tagged with this topic must not appear on its hot page.
        assertTrue(!HomeTestUser.texts(hot).contains("石膏像写生"));
    }

    /** Topic 11 stays open under topic 2 (opened from post 1's tags): its pages still open their own works. */
    @Test
    public void aTopicUnderAnotherOpensItsOwnWorks() {
        HomeTestUser.signIn();
        CommunityThemeActivity first = Robolectric.buildActivity(CommunityThemeActivity.class, new Intent().putExtra("tagId", "11")).setup().get();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) first.findViewById(R.id.m_view_pager)).getAdapter();
        View hot = pages.getItem(0).getView();
        View latest = pages.getItem(1).getView();
        TestServer.await(() -> HomeTestUser.texts(hot).contains("静物小稿") && HomeTestUser.texts(latest).contains("静物小稿"));
        // The second screen is built while the first stays alive. Its reply is waited on so that
        // the taps below happen after topic 2 has loaded.
        CommunityThemeActivity second = Robolectric.buildActivity(CommunityThemeActivity.class, new Intent().putExtra("tagId", "2")).setup().get();
        View secondLatest = ((FragmentPagerAdapter) ((ViewPager) second.findViewById(R.id.m_view_pager)).getAdapter()).getItem(1).getView();
        TestServer.await(() -> HomeTestUser.texts(secondLatest).contains("雨后的西湖"));

        // findViewHolderForAdapterPosition needs the row to be laid out. The tap goes to the row's
        // ll_sort view, which starts the detail screen.
        Screen.tap(((RecyclerView) hot.findViewById(R.id.m_recylerview)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_sort));
        assertEquals("3", shadowOf(first).getNextStartedActivity().getStringExtra("tudId")); // 静物小稿, second by praise
        // The tab strip's first child holds the tabs, and its child 1 is the second tab.
        Screen.tap(((ViewGroup) ((ViewGroup) first.findViewById(R.id.tab_layout_user_home)).getChildAt(0)).getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager scrolls over the next frames, drawn as a phone draws them
        View window = first.getWindow().getDecorView();
        // The bitmap is only a drawing target and is not read afterwards.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        // Row 0 of the new page is its newest work.
        Screen.tap(((RecyclerView) latest.findViewById(R.id.m_recylerview)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_sort));
        assertEquals("3", shadowOf(first).getNextStartedActivity().getStringExtra("tudId")); // 静物小稿, the newest
    }
}
