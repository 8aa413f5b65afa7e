/*
 * Checks that the teachers' screen splits its teachers by level across the pager's pages. A
 * signed-in user starts the screen, and the test waits for the pager to report two pages. It then
 * reads the texts of each page's fragment view and expects a teacher on their own level's page and
 * not on the other.
 */
package com.quatelio.artfire.home.fragment;

import static org.junit.Assert.assertFalse;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.activity.ArtTeacherActivityNew;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The teachers' home has one ArtTeacherFragment page per teacher level of the server. */
@RunWith(RobolectricTestRunner.class)
public class ArtTeacherFragmentTest {

    @BeforeClass
    public static void server() {
        // Runs once, before any test of the class.
        TestServer.start();
    }

    @Test
    public void eachLevelPageListsTheTeachersOfItsLevel() {
        HomeTestUser.signIn();
        ArtTeacherActivityNew teachers = Robolectric.buildActivity(ArtTeacherActivityNew.class).setup().get();
        ViewPager pager = teachers.findViewById(R.id.m_view_pager);
        // The adapter is checked for null first because the pager can still have none when the
        // condition is first tried.
        TestServer.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // getItem gives the page's fragment, and getView gives its root view. That view may still
        // be empty, so the next line waits for it.
        View first = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        TestServer.await(() -> HomeTestUser.texts(first).contains("周墨"));
        // The absence is asserted only after the page has shown its own teacher, so an empty list
        // cannot pass it.
        assertFalse(HomeTestUser.texts(first).contains("陆川"));

        // Makes the second page the current one, as a swipe would, before its view is read.
        pager.setCurrentItem(1);
        View second = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        TestServer.await(() -> HomeTestUser.texts(second).contains("陆川"));
        assertFalse(HomeTestUser.texts(second).contains("周墨"));
    }
}
