package com.quatelio.artfire.home.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.activity.CommunityThemeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A topic's two pages: CommunityThemeNormalFragment (most praised first), CommunityThemeNewFragment (newest first). */
@RunWith(RobolectricTestRunner.class)
public class CommunityThemeFragmentsTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theHotPageSortsByPraiseAndTheNewPageByTime() {
        HomeTestUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityThemeActivity.class).putExtra("tagId", "11");
        CommunityThemeActivity topic = Robolectric.buildActivity(CommunityThemeActivity.class, intent).setup().get();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) topic.findViewById(R.id.m_view_pager)).getAdapter();
        View hot = pages.getItem(0).getView();
        View latest = pages.getItem(1).getView();
        TestServer.await(() -> HomeTestUser.texts(hot).contains("静物小稿") && HomeTestUser.texts(latest).contains("雨后的西湖"));

        assertTrue(HomeTestUser.texts(hot).indexOf("雨后的西湖") < HomeTestUser.texts(hot).indexOf("静物小稿"));
        assertTrue(HomeTestUser.texts(latest).indexOf("静物小稿") < HomeTestUser.texts(latest).indexOf("雨后的西湖"));
        assertTrue(!HomeTestUser.texts(hot).contains("石膏像写生"));
    }
}
