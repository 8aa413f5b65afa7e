package com.quatelio.artfire.community.activity;

import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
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
}
