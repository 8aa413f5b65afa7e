package com.quatelio.artfire.community.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.activity.CommunityThemeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        TestServer.await(() -> screen.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", ((TextView) screen.findViewById(R.id.tv_no_data)).getText().toString()); // no topic: the page says so

        edit.setText("每日");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView topics = screen.findViewById(R.id.m_recylerview);
        TestServer.await(() -> topics.getChildCount() == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_data).getVisibility());
        topics.getChildAt(0).findViewById(R.id.iv_image).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommunityThemeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("11", opened.getStringExtra("tagId"));
    }
}
