/*
 * Hosts the courses tab alone in a bare FragmentActivity and, through open(), waits until its
 * first tab lists courses. names() reads the rows by asking the list adapter to build each one, so
 * it sees the data rather than what is laid out. The tests check the tab's layout order, the tab
 * count against the store's tabs and the price sort's two directions. They also check the price
 * arrow after a tab switch and a sort tap made before the tabs have come.
 */
package com.quatelio.artfire.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoursesFragment1Test {

    @BeforeClass
    public static void server() {
        // Runs once, before any test of the class.
        TestServer.start();
    }

    /**
     * commitNow makes the fragment's view exist on return. The wait lets callers start with the
     * first tab's courses in place.
     */
    private static View open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoursesFragment1 tab = new CoursesFragment1();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = tab.getView();
        TestServer.await(() -> names(root).size() > 0);
        return root;
    }

    /** Course names the shown tab's list holds (the first lv_bl: the first tab's page). */
    private static List<String> names(View root) {
        ListView list = root.findViewById(R.id.lv_bl);
        List<String> names = new ArrayList<>();
        // With no list or no adapter yet, the result is empty, and callers that wait on it keep
        // waiting.
        ListAdapter adapter = list == null ? null : list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Passing null as the recycled view builds a fresh row for each position, so rows off
            // screen are read too. Rows without a course_name view are skipped.
            TextView name = adapter.getView(i, null, list).findViewById(R.id.course_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * Window coordinates let views with different parents be compared by their top edge.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void showsItsTitleAndSortBarAboveOneTabPerServerTagAndTheFirstTagsCourses() {
        View root = open();

        ViewPager pager = root.findViewById(R.id.m_view_pager);
        // the 全部课程 title heads the tab and the sort bar is one row above the courses
        TextView title = root.findViewById(R.id.tv_title_text);
        assertEquals("全部课程", title.getText().toString());
        // The title row starts at the very top of the fragment.
        assertEquals(top(root), top(root.findViewById(R.id.rl_title)));
        int bar = top(root.findViewById(R.id.tv_bl_comprehensive));
        // The screen order is title, then sort bar, then pager.
        assertTrue(top(title) < bar && bar < top(pager));
        // Each of the other sort controls sits on the same row as the comprehensive one.
        for (int id : new int[] {R.id.tv_bl_hot, R.id.rl_price, R.id.rl_bl_new}) {
            assertEquals(bar, top(root.findViewById(id)));
        }
        // Each tab in the store with type "0" gives one pager page.
        assertEquals(TestServer.store().where("tabs", "type", "0").size(), pager.getAdapter().getCount());
        List<String> expected = new ArrayList<>();
        // With no sort chosen, the first tab is expected to list its courses in store order.
        for (JsonObject course : TestServer.store().where("courses", "tabid", "1")) {
            expected.add(course.get("coursename").getAsString());
        }
        assertEquals(expected, names(root));
    }

    @Test
    public void priceSortGoesUpOnTheFirstTapAndDownOnTheNext() {
        // Each extra course is a copy of course 1, so it keeps course 1's tab. Only its id, name
        // and price change: 300.0 and 10.0.
        for (String[] c : new String[][] {{"91", "素描加价课", "300.0"}, {"92", "素描低价课", "10.0"}}) {
            JsonObject course = TestServer.store().byId("courses", "courseid", "1").deepCopy();
            course.addProperty("courseid", Integer.parseInt(c[0]));
            course.addProperty("coursename", c[1]);
            course.addProperty("courseprice", Double.parseDouble(c[2]));
            TestServer.store().all("courses").add(course);
        }
        View root = open();

        // The first tap sorts by price going up, so the 10.0 course heads the list.
        Screen.tap(root.findViewById(R.id.rl_price));
        TestServer.await(() -> names(root).size() == 3 && names(root).get(0).equals("素描低价课"));
        // The second tap turns the order round, so the 300.0 course comes first.
        Screen.tap(root.findViewById(R.id.rl_price));
        TestServer.await(() -> names(root).size() == 3 && names(root).get(0).equals("素描加价课"));
        // The seeded course ends up in the middle, so its price lies between 10.0 and 300.0.
        assertEquals("[素描加价课, 素描入门：几何体结构, 素描低价课]", names(root).toString());
    }

    /** The price arrow of a tab still points up, as the list is sorted, when the user comes back from another tab. */
    @Test
    public void aTabsPriceArrowKeepsItsDirectionAfterAVisitToAnotherTab() {
        View root = open();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.tab_layout)).getChildAt(0);

        // The price sort is set going up on the first tab. The tabs are then switched away and
        // back.
        Screen.tap(root.findViewById(R.id.rl_price));
        Screen.tap(tabs.getChildAt(1));
        Screen.tap(tabs.getChildAt(0));
        // getCreatedFromResId tells which image resource the arrow's drawable came from.
        assertEquals(R.mipmap.newly_added_upward, shadowOf(((ImageView) root.findViewById(R.id.img_price)).getDrawable()).getCreatedFromResId());
    }

    /** A tap on the sort bar as the courses tab opens, before its tab list has come, changes nothing and the courses still show. */
    @Test
    public void aSortTapBeforeTheTabsHaveComeChangesNothing() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoursesFragment1 tab = new CoursesFragment1();
        // The hint is set before the fragment is added.
        tab.setUserVisibleHint(false); // a page of the main screen's pager, not shown yet
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Runs the main thread's pending work from the commit, so the fragment is settled but not
        // yet asked for its tabs.
        shadowOf(Looper.getMainLooper()).idle();
        View root = tab.getView();

        tab.setUserVisibleHint(true); // the user opens it: the tab list is asked for
        // The tap lands before the tab list has been answered.
        Screen.tap(root.findViewById(R.id.tv_bl_hot));
        // The only check is that the courses still come after the early tap.
        TestServer.await(() -> names(root).size() > 0);
    }
}
