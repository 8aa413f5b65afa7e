package com.quatelio.artfire.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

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
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> HomeTestUser.texts(screen.findViewById(R.id.m_recylerview)).contains("石膏像写生"));
        assertTrue(!HomeTestUser.texts(screen.findViewById(R.id.m_recylerview)).contains("雨后的西湖"));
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
        Screen.tap(works.getChildAt(0).findViewById(R.id.tv_name));
        Intent course = shadowOf(screen).getNextStartedActivity();
        assertEquals(BoutiqueDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1", course.getStringExtra("crid"));
    }
}
