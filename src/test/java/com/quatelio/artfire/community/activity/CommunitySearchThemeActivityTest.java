/*
 * Robolectric tests of the topic search screen, opened with a "searchKey" extra and run against
 * the shared test server. Searches run from the keyboard's search action, and the tests wait on
 * the no-data label or on the list. The second test adds copies of topic "11" straight into the
 * store's live list, reads the adapter's own data list to see each page arrive, and drops the
 * copies in a finally block.
 */
package com.quatelio.artfire.community.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.activity.CommunityThemeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Searching the community's topics from "more topics": no match says so; a match opens its topic. */
@RunWith(RobolectricTestRunner.class)
public class CommunitySearchThemeActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void findsTheTopicsWhoseNameHoldsTheKeyword() {
        HomeTestUser.signIn();
        CommunitySearchThemeActivity screen = Robolectric.buildActivity(CommunitySearchThemeActivity.class,
                new Intent().putExtra("searchKey", "搜索")).setup().get();
        EditText edit = screen.findViewById(R.id.search_edit_2_on_search);
        edit.setText("水彩");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword that matches no topic shows the no-data label instead of an empty list.
        TestServer.await(() -> screen.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", ((TextView) screen.findViewById(R.id.tv_no_data)).getText().toString()); // no topic: the page says so

        edit.setText("每日");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView topics = screen.findViewById(R.id.m_recylerview);
        // A single matching topic fills exactly one row, and the label is hidden again.
        TestServer.await(() -> topics.getChildCount() == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_data).getVisibility());
        topics.getChildAt(0).findViewById(R.id.iv_image).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommunityThemeActivity.class.getName(), opened.getComponent().getClassName());
        // The topic page is opened with the topic's id, "11", as a string extra.
        assertEquals("11", opened.getStringExtra("tagId"));
    }

    /** After a pull-up brought the next page of one keyword's topics, another keyword shows its own topic. */
    @Test
    public void aNewKeywordAfterALoadMoreShowsItsTopics() {
        HomeTestUser.signIn();
        // This is the store's own list, so adding to it changes what the server answers; the
        // seeded size marks where the added copies begin.
        List<JsonObject> tags = TestServer.store().all("communitytags");
        int seeded = tags.size();
        try {
            // Six copies of topic 11 get ids 900 to 905 and names that share one prefix, so one
            // keyword matches all six.
            for (int i = 0; i < 6; i++) {
                JsonObject topic = TestServer.store().byId("communitytags", "id", "11").deepCopy();
                topic.addProperty("id", 900 + i);
                topic.addProperty("name", "油画主题" + i);
                tags.add(topic);
            }
            CommunitySearchThemeActivity screen = Robolectric.buildActivity(CommunitySearchThemeActivity.class,
                    new Intent().putExtra("searchKey", "搜索")).setup().get();
            EditText edit = screen.findViewById(R.id.search_edit_2_on_search);
            RecyclerView topics = screen.findViewById(R.id.m_recylerview);
            // The adapter's data list is read live, so its size follows every page the screen
            // loads.
            List<?> shown = ((BaseQuickAdapter<?, ?>) topics.getAdapter()).getData();
            SmartRefreshLayout pull = screen.findViewById(R.id.pull_home);
            edit.setText("油画主题");
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Six topics match but only five arrive on the first page, so one is left for a
            // pull-up.
            TestServer.await(() -> shown.size() == 5);
            // After each drag the test waits for loading to end, and it stops at six topics or
            // after ten drags.
            for (int drags = 0; shown.size() < 6 && drags < 10; drags++) {
                Screen.drag(pull, -400);
                TestServer.await(() -> !pull.isLoading());
            }
            assertEquals(6, shown.size());

            edit.setText("每日");
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // A new keyword replaces the loaded pages, so only its one topic is left, not one
            // added after the six.
            TestServer.await(() -> shown.size() == 1);
            assertEquals(View.GONE, screen.findViewById(R.id.tv_no_data).getVisibility());
        } finally { // the other tests see the seeded topics
            // Clears from the seeded size to the end, which removes only the copies this test
            // added.
            tags.subList(seeded, tags.size()).clear();
        }
    }
}
