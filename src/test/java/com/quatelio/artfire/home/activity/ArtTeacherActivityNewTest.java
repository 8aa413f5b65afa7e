/*
 * Drives the teacher screen against the shared test server. The level tabs load, and a name typed
 * into the search box and submitted with the search action fills lv_search, whose rows open a user
 * home with that teacher's umiid. One test runs at a fixed phone size to check that the first row
 * of a level's list is fully visible and that, after a drag, the second row opens its teacher.
 * Another checks that a search finding nobody clears the results of an earlier search.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.personalCenter.activity.UserHomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ArtTeacherActivityNewTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The home feed's "masters" entry: a tab per teacher level, and a name search that opens the teacher's page. */
    @Test
    public void showsTheLevelsAndFindsATeacherByName() {
        ArtTeacherActivityNew teachers = Robolectric.buildActivity(ArtTeacherActivityNew.class).setup().get();
        // The 新锐 tab label appearing is taken as the sign that the levels have loaded.
        TestServer.await(() -> HomeTestUser.texts(teachers.findViewById(R.id.tab_layout)).contains("新锐|"));

        // The search bar is tapped first so that the search box is shown before text is typed into
        // it.
        Screen.tap(teachers.findViewById(R.id.search_bar_1_on_search));
        EditText name = teachers.findViewById(R.id.search_edit_2_on_search);
        name.setText("陆川");
        // onEditorAction with IME_ACTION_SEARCH runs the same handling as the keyboard's search
        // key.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = teachers.findViewById(R.id.lv_search);
        // The wait only detects that the answer came; the next assert then requires that exactly
        // one teacher matched.
        TestServer.await(() -> found.getAdapter().getItemCount() > 0);
        assertEquals(1, found.getAdapter().getItemCount());

        // The row is created and bound by hand, so the check does not depend on what the
        // RecyclerView has laid out.
        RecyclerView.ViewHolder row = found.getAdapter().createViewHolder(found, found.getAdapter().getItemViewType(0));
        found.getAdapter().bindViewHolder(row, 0);
        assertTrue(HomeTestUser.texts(row.itemView).contains("陆川|"));
        row.itemView.performClick();
        Intent home = shadowOf(teachers).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
        // The started intent must carry umiid "103", the found teacher's id.
        assertEquals("103", home.getStringExtra("umiid"));

        Screen.tap(teachers.findViewById(R.id.tv_cancel));
        assertFalse(found.isShown()); // 取消 closes the search with its results
    }

    /** On a phone a level's list below the carousel shows a teacher whole; scrolled, the next one opens his page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void onAPhoneALevelsListShowsItsTeachersWhole() {
        // The qualifiers on this test give a 360x640 dp hdpi screen, so the visible-rect check
        // below depends on a phone-sized layout.
        ArtTeacherActivityNew teachers = Robolectric.buildActivity(ArtTeacherActivityNew.class).setup().get();
        ViewPager pager = teachers.findViewById(R.id.m_view_pager);
        // The fragment's view is checked for null before its texts are read, since it exists only
        // once the fragment is created.
        TestServer.await(() -> pager.getAdapter() != null && ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView() != null
                && HomeTestUser.texts(((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView()).contains("周墨"));
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recycler_view_teacher);
        View first = list.getChildAt(0);
        Rect shown = new Rect();
        // getGlobalVisibleRect is false when nothing of the row is visible. A visible height equal
        // to the row's height then means none of it is clipped.
        assertTrue(first.getGlobalVisibleRect(shown) && shown.height() == first.getHeight());

        Screen.drag(list, -300);
        // After the drag, child 1 is the row tapped, and it must open umiid "102".
        Screen.tap(list.getChildAt(1));
        assertEquals("102", shadowOf(teachers).getNextStartedActivity().getStringExtra("umiid"));
    }

    /** A search that finds nobody, after one that found a teacher, shows no teacher. */
    @Test
    public void aSearchThatFindsNobodyLeavesNoEarlierResult() {
        ArtTeacherActivityNew teachers = Robolectric.buildActivity(ArtTeacherActivityNew.class).setup().get();
        TestServer.await(() -> HomeTestUser.texts(teachers.findViewById(R.id.tab_layout)).contains("新锐|"));
        Screen.tap(teachers.findViewById(R.id.search_bar_1_on_search));
        EditText name = teachers.findViewById(R.id.search_edit_2_on_search);
        RecyclerView found = teachers.findViewById(R.id.lv_search);
        name.setText("陆川");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // getChildCount counts rows actually laid out, so 1 means the found teacher's row is on
        // screen.
        TestServer.await(() -> found.getChildCount() == 1);

        name.setText("王五六");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The adapter count reaching 0 shows that the empty answer was applied to the data.
        TestServer.await(() -> found.getAdapter().getItemCount() == 0);
        // Idling the main looper lets the RecyclerView lay out again and drop the old row before
        // the child count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, found.getChildCount());
    }
}
