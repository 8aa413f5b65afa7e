/*
 * Robolectric tests of the community search screen against the shared test server. Each test types
 * a keyword, sends the search action, and waits for the works list to fill. The tests check which
 * works match, how the search history behaves after it is cleared, where a work's title and cover
 * lead, and paging on a pull-up. The paging test adds ten extra works to the store and removes
 * them in a finally block, so the other tests keep seeing only the seeded works.
 */
package com.quatelio.artfire.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class CommunitySearchActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void findsThePostsThatHoldTheKeyword() {
        HomeTestUser.signIn();
        CommunitySearchActivity screen = Robolectric.buildActivity(CommunitySearchActivity.class).setup().get();
        EditText edit = screen.findViewById(R.id.search_edit_2_on_search);
        edit.setText("石膏");
        // The search runs from the keyboard's search action, not from a button, so the test calls
        // onEditorAction with IME_ACTION_SEARCH.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> HomeTestUser.texts(screen.findViewById(R.id.m_recylerview)).contains("石膏像写生"));
        // A work that does not contain the keyword must be left out of the results.
        assertTrue(!HomeTestUser.texts(screen.findViewById(R.id.m_recylerview)).contains("雨后的西湖"));
    }

    @Test
    public void aTermSearchedAfterTheHistoryIsClearedIsKeptAgain() {
        HomeTestUser.signIn();
        CommunitySearchActivity screen = Robolectric.buildActivity(CommunitySearchActivity.class).setup().get();
        EditText edit = screen.findViewById(R.id.search_edit_2_on_search);
        RecyclerView works = screen.findViewById(R.id.m_recylerview);
        edit.setText("石膏");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> HomeTestUser.texts(works).contains("石膏像写生"));
        // rl_close leaves the results and shows the search history again.
        Screen.tap(screen.findViewById(R.id.rl_close)); // back to the history
        // The history flow layout is only filled after the posted layout pass, which idling the
        // main looper runs.
        shadowOf(Looper.getMainLooper()).idle(); // laid out again
        assertTrue(HomeTestUser.texts(screen.findViewById(R.id.flowlayout_search_history)).contains("石膏"));
        // rl_search_del clears the history; the same term is then searched again, so it has to be
        // stored again.
        Screen.tap(screen.findViewById(R.id.rl_search_del));
        edit.setText("石膏");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> HomeTestUser.texts(works).contains("石膏像写生"));
        Screen.tap(screen.findViewById(R.id.rl_close));
        // The term is back in the history, which shows that clearing it does not stop later
        // searches from being kept.
        assertTrue(HomeTestUser.texts(screen.findViewById(R.id.flowlayout_search_history)).contains("石膏"));
    }

    @Test
    public void aWorksTitleOpensTheCourseItIsLinkedTo() {
        HomeTestUser.signIn();
        CommunitySearchActivity screen = Robolectric.buildActivity(CommunitySearchActivity.class).setup().get();
        EditText edit = screen.findViewById(R.id.search_edit_2_on_search);
        edit.setText("石膏");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView works = screen.findViewById(R.id.m_recylerview);
        TestServer.await(() -> HomeTestUser.texts(works).contains("石膏像写生"));
        // A work's title opens the course it is linked to, which for this work is crid "1".
        Screen.tap(works.getChildAt(0).findViewById(R.id.tv_name));
        Intent course = shadowOf(screen).getNextStartedActivity();
        assertEquals(BoutiqueDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1", course.getStringExtra("crid"));
        // The cover reacts to a touch rather than a click, and opens the work itself by its post
        // id, "2".
        Screen.touch(works.getChildAt(0).findViewById(R.id.img_icon)); // its cover opens the work
        assertEquals("2", shadowOf(screen).getNextStartedActivity().getStringExtra("tudId"));
    }

    /** Ten works a page: the results scroll, and pulled up at their end they show the next ones, which open as the first do. */
    @Test
    public void moreWorksShowOnAPullUp() {
        HomeTestUser.signIn();
        // The existing matching work, hdId "2", is the template for the extra works, so each copy
        // also matches the keyword and keeps its course link.
        JsonObject plaster = TestServer.store().byId("dynamics", "hdId", "2");
        try {
            // Ten copies get ids 901 to 910, titles ending in 1 to 10, and times 1 to 10 below the
            // original: "石膏练习10" is oldest at time minus 10, and the test expects it at adapter
            // position 10.
            for (int i = 1; i <= 10; i++) {
                JsonObject more = plaster.deepCopy();
                more.addProperty("hdId", 900 + i);
                more.addProperty("title", "石膏练习" + i);
                more.addProperty("time", plaster.get("time").getAsLong() - i);
                TestServer.store().all("dynamics").add(more);
            }
            CommunitySearchActivity screen = Robolectric.buildActivity(CommunitySearchActivity.class).setup().get();
            EditText edit = screen.findViewById(R.id.search_edit_2_on_search);
            edit.setText("石膏");
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            RecyclerView works = screen.findViewById(R.id.m_recylerview);
            // Eleven works match, so the first page holds exactly ten.
            TestServer.await(() -> works.getAdapter().getItemCount() == 10);
            // Each drag scrolls further down the list; dragging stops once the eleventh work
            // loads, with a limit of ten drags so a failed load cannot loop forever.
            for (int drags = 0; drags < 10 && works.getAdapter().getItemCount() < 11; drags++) { // to the end, and on
                Screen.drag(screen.findViewById(R.id.pull_home), -400);
            }
            TestServer.await(() -> works.getAdapter().getItemCount() == 11);
            // The extra drag scrolls the new item into view; findViewHolderForAdapterPosition
            // returns null for an item that is not laid out.
            Screen.drag(screen.findViewById(R.id.pull_home), -400); // up to the next page
            RecyclerView.ViewHolder last = works.findViewHolderForAdapterPosition(10);
            assertTrue(HomeTestUser.texts(last.itemView).contains("石膏练习10"));
            Screen.tap(last.itemView.findViewById(R.id.tv_name));
            // A work from the second page opens the same course, crid "1", as the first page's
            // works.
            assertEquals("1", shadowOf(screen).getNextStartedActivity().getStringExtra("crid"));
        } finally { // the other searches see the seeded works
            // Removes every work whose title has the copies' prefix, even if the test failed
            // partway.
            TestServer.store().all("dynamics").removeIf(post -> Store.text(post, "title").startsWith("石膏练习"));
        }
    }
}
