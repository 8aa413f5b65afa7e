/*
 * Opens the live and video list screen and reads each tab's list from the fragment at the matching
 * position in the fragment manager. The live tab must hold a seeded live course and not the video
 * course. Tapping its row starts BoutiqueDetailActivity with crid "1". Moving the pager to page 1
 * then shows the video fragment, whose list must hold the video course only.
 */
package com.quatelio.artfire.buy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.fragment.AliveListFragment;
import com.quatelio.artfire.buy.fragment.VideoListFragment;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home page's live / video lists: each tab loads its kind of courses, and a tapped live course opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class AliveListActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void eachTabListsItsKindAndALiveCourseOpensItsDetail() {
        // visible() attaches the window, so the lists are laid out and their rows exist to be
        // tapped.
        AliveListActivity screen = Robolectric.buildActivity(AliveListActivity.class, new Intent()).setup().visible().get();
        ViewPager pages = screen.findViewById(R.id.view_page);
        RecyclerView live = ((AliveListFragment) screen.getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.recyce_view);
        TestServer.await(() -> HomeTestUser.texts(live).contains("素描入门：几何体结构"));
        assertFalse(HomeTestUser.texts(live).contains("色彩速写：街景写生")); // a video course

        // The tap goes to the row's ll_parent, and the started intent must name the detail screen
        // and the course's crid.
        Screen.tap(live.getChildAt(0).findViewById(R.id.ll_parent));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(BoutiqueDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("crid"));

        pages.setCurrentItem(1);
        // The video fragment's list is read only after page 1 is selected, and it loads its own
        // kind of courses.
        RecyclerView videos = ((VideoListFragment) screen.getSupportFragmentManager().getFragments().get(1)).getView().findViewById(R.id.recyce_view);
        TestServer.await(() -> HomeTestUser.texts(videos).contains("色彩速写：街景写生"));
        assertFalse(HomeTestUser.texts(videos).contains("素描入门：几何体结构"));
    }
}
