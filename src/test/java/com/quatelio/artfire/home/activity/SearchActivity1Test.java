/*
 * Drives SearchActivity1 under Robolectric against the shared TestServer, opened with select "3"
 * as the course tab opens it. Each test types a keyword, fires the box's search action and waits
 * for the reply, then checks the listed course names, the no-match message or the kept search
 * history. The results helper reads names from freshly inflated adapter rows, so it does not
 * depend on which rows the ListView has laid out.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.utils.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivity1Test {

    @BeforeClass
    public static void server() {
        // Runs once before any test of the class, and every test here needs the server already
        // answering.
        TestServer.start();
    }

    /**
     * Collects the course names the result list holds, in adapter order; an empty list means no
     * reply has been shown yet.
     */
    private static List<String> results(SearchActivity1 search) {
        ListView list = search.findViewById(R.id.list_opencourse);
        ListAdapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as the recycled view makes the adapter inflate and bind a new row for
            // position i, so off-screen rows are read too.
            TextView name = adapter.getView(i, null, list).findViewById(R.id.course_name);
            // Rows with no course_name view are left out, so only course rows count toward the
            // result.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void searchFindsTheMatchingCoursesAndKeepsTheKeyword() {
        // as the course tab's search bar opens it (Courses1ChildFragment)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity1.class).putExtra("select", "3");
        SearchActivity1 search = Robolectric.buildActivity(SearchActivity1.class, intent).setup().get();
        EditText box = search.findViewById(R.id.search_edit_2_on_search);

        box.setText("水彩");
        // Sending IME_ACTION_SEARCH to the box runs the same path as the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The reply arrives off the test thread, so the test waits until at least one name is
        // listed before asserting.
        TestServer.await(() -> !results(search).isEmpty());

        assertEquals("[水彩风景：晨光湖畔]", results(search).toString());
        // The history is saved as one comma-joined value, and only its first entry is checked, so
        // keywords kept by other tests do not change the result.
        assertEquals("水彩", SpUtils.get(search, "searchcourse", "").toString().split(",")[0]);
    }

    @Test
    public void aSearchWithNoMatchSaysSo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity1.class).putExtra("select", "3");
        SearchActivity1 search = Robolectric.buildActivity(SearchActivity1.class, intent).setup().get();
        EditText box = search.findViewById(R.id.search_edit_2_on_search);

        box.setText("油画雕塑");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView none = search.findViewById(R.id.tv_no_data);
        // The no-data view only shows once the empty reply is handled, so waiting on isShown also
        // waits for the search to finish.
        TestServer.await(() -> none.isShown());
        Screen.tap(none);
        assertEquals("没有找到相关课程", none.getText().toString());
    }

    /** History cleared, a keyword searched again goes back into it. */
    @Test
    public void aKeywordSearchedAfterTheHistoryIsClearedIsKeptAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity1.class).putExtra("select", "3");
        SearchActivity1 search = Robolectric.buildActivity(SearchActivity1.class, intent).setup().get();
        EditText box = search.findViewById(R.id.search_edit_2_on_search);
        box.setText("水彩");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> !results(search).isEmpty());
        // Closing the results brings the history back; idling the looper lays it out so the delete
        // control can be tapped.
        Screen.tap(search.findViewById(R.id.rl_close));
        shadowOf(Looper.getMainLooper()).idle(); // laid out again
        // Clears the history, so only the second search below can put the keyword back.
        Screen.tap(search.findViewById(R.id.rl_search_del));

        box.setText("水彩");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> !results(search).isEmpty());
        Screen.tap(search.findViewById(R.id.rl_close));
        shadowOf(Looper.getMainLooper()).idle();

        // The texts are joined with "|" after each entry, so exactly one entry is expected: the
        // keyword is kept again, and only once.
        assertEquals("水彩|", HomeTestUser.texts(search.findViewById(R.id.flowlayout_search_history)));
    }
}
