/*
 * Drives SearchCourseActivity1 for a signed-in user, opened with select "2" as "my courses" opens
 * it. One test searches, checks the single result, taps it to open BoutiqueDetailActivity and then
 * returns to the history; the other clears the history and checks that searching again keeps the
 * keyword. Each test waits on TestServer for the adapter to fill before it reads any row.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchCourseActivity1Test {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void searchShowsTheMatchingCourseOpensItAndKeepsTheKeyword() {
        // The search is made as a signed-in user, so the test signs in before the activity is
        // built.
        HomeTestUser.signIn();
        // as "my courses" opens it (MyCourseActivity)
        SearchCourseActivity1 search = Robolectric.buildActivity(SearchCourseActivity1.class,
                new Intent().putExtra("select", "2")).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        ListView list = search.findViewById(R.id.list_search_course_boutique);

        box.setText("国画");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits until the reply has put at least one row into the adapter.
        TestServer.await(() -> list.getAdapter().getCount() > 0);

        assertFalse(search.findViewById(R.id.flowlayout).isShown()); // the results take the history's place
        // getChildAt only returns rows the ListView has laid out, and row 0 is on screen after
        // setup.
        View row = list.getChildAt(0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("国画花鸟：写意牡丹", ((TextView) row.findViewById(R.id.course_name)).getText().toString());
        // The tap goes to the row's ll_home_free_limit area, which is what starts the detail
        // screen.
        Screen.tap(row.findViewById(R.id.ll_home_free_limit));
        // Robolectric records the started intent without launching it, so its target and crid
        // extra can be checked directly.
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(BoutiqueDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("crid"));

        Screen.tap(search.findViewById(R.id.rl_close));
        TagFlowLayout history = search.findViewById(R.id.flowlayout);
        assertTrue(history.isShown());
        // substring(0, 3) keeps the first entry and its "|" separator, so only the newest position
        // of the history is checked, whatever else it holds.
        assertEquals("国画|", HomeTestUser.texts(history).substring(0, 3));
    }

    /** History cleared, a keyword searched again goes back into it. */
    @Test
    public void aKeywordSearchedAfterTheHistoryIsClearedIsKeptAgain() {
        HomeTestUser.signIn();
        SearchCourseActivity1 search = Robolectric.buildActivity(SearchCourseActivity1.class,
                new Intent().putExtra("select", "2")).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        ListView list = search.findViewById(R.id.list_search_course_boutique);
        box.setText("国画");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> list.getAdapter().getCount() > 0);
        Screen.tap(search.findViewById(R.id.rl_close));
        // Idling lays the shown history out again before its delete control rl_del is tapped.
        shadowOf(Looper.getMainLooper()).idle(); // laid out again
        Screen.tap(search.findViewById(R.id.rl_del));

        box.setText("国画");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> list.getAdapter().getCount() > 0);
        Screen.tap(search.findViewById(R.id.rl_close));
        shadowOf(Looper.getMainLooper()).idle();

        // After the clear, the whole history text must be this one entry, so the keyword is
        // neither lost nor doubled.
        assertEquals("国画|", HomeTestUser.texts(search.findViewById(R.id.flowlayout)));
    }
}
