/*
 * Runs AllCourseActivity under Robolectric against TestServer. Each test reaches a tab's fragment
 * through the ViewPager adapter's instantiateItem and waits until the server's courses fill its
 * list. It then taps a row and checks which activity starts, if any. rows() joins a ListView's
 * rows into one string through HomeTestUser.texts, and the package's other tests reuse it to poll
 * lists.
 */
package com.quatelio.artfire.personalCenter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.activity.AllCourseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** All courses (AllCourseActivity): the BoutiqueFragment and SeriesFragment tabs list the server's courses. */
@RunWith(RobolectricTestRunner.class)
public class CourseListFragmentsTest {

    @BeforeClass
    public static void server() {
        // Runs once for the class, before any test. Every list here loads its rows from this
        // server.
        TestServer.start();
    }

    /** The texts of the list's rows as its adapter makes them. */
    static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        // The adapter is checked on every pass. A list with no adapter yet gives "" instead of
        // throwing, so an await can begin polling before the fragment has set its adapter.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Passing a null convertView builds a fresh row for each position, so rows are read
            // even when they were never laid out on screen.
            out.append(HomeTestUser.texts(list.getAdapter().getView(i, null, list)));
        }
        return out.toString();
    }

    @Test
    public void boutiqueAndSeriesTabsListTheCoursesAndOpenOne() {
        AllCourseActivity screen = Robolectric.buildActivity(AllCourseActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager_my_course);
        // The cast holds only while position 0 of the pager's adapter is a BoutiqueFragment.
        View tab = ((BoutiqueFragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        ListView boutique = tab.findViewById(R.id.lv_bl);
        // Polls until the server's reply has filled the list. Reading rows any earlier would find
        // an empty adapter.
        TestServer.await(() -> rows(boutique).contains("素描入门：几何体结构"));
        // the tab's layout holds a search bar and a sort bar that only the list screens show
        assertFalse(tab.findViewById(R.id.search_edit_2_on_search).isShown() || tab.findViewById(R.id.tv_bl_hot).isShown());

        // No row view is passed. The click listener gets position 0, the first course, which the
        // next lines expect to open with crid "1".
        boutique.performItemClick(null, 0, 0);
        // getNextStartedActivity takes the intent off the shadow's queue, and returns null when
        // nothing was started.
        Intent course = shadowOf(screen).getNextStartedActivity();
        assertEquals(BoutiqueDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1", course.getStringExtra("crid"));

        // Selects the series tab before its fragment is fetched at position 1.
        pager.setCurrentItem(1);
        ListView series = ((SeriesFragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.pull_to_lv_sl);
        TestServer.await(() -> rows(series).contains("水彩进阶：光与色"));
        assertTrue(rows(series).contains("零基础素描系统课"));
    }

    @Test
    public void tappingTheFooterUnderTheBoutiqueCoursesOpensNothing() {
        AllCourseActivity screen = Robolectric.buildActivity(AllCourseActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager_my_course);
        ListView boutique = ((BoutiqueFragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.lv_bl);
        TestServer.await(() -> rows(boutique).contains("素描入门：几何体结构"));

        // getCount() - 1 is the last adapter position, the footer. A footer tap must start
        // nothing, so the next started activity is null.
        boutique.performItemClick(null, boutique.getAdapter().getCount() - 1, 0);
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void tappingTheFooterUnderTheSeriesOpensNothing() {
        AllCourseActivity screen = Robolectric.buildActivity(AllCourseActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager_my_course);
        // Moves to tab 1 first, as a person would, before its list is read.
        pager.setCurrentItem(1);
        ListView series = ((SeriesFragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.pull_to_lv_sl);
        TestServer.await(() -> rows(series).contains("水彩进阶：光与色"));

        // Same footer check as above, on the last position of the series list.
        series.performItemClick(null, series.getAdapter().getCount() - 1, 0);
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
